// Stand-in for the OneTrust headless SDK's OTResponse (not served).
package com.onetrust.otpublishers.headless.Public.Response

class OTResponse(val responseMessage: String)
