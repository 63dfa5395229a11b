// Stand-in for the OneTrust headless SDK's OTUIDisplayReason (not served): a type the listener names.
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason

class OTUIDisplayReason
