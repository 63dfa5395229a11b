/*
 * Declares the single hook that fills a CloudMessageService's injected fields.
 */
package pl.evdedex.rockradio.infrastructure.services.notification;

public interface CloudMessageService_GeneratedInjector {
  void injectCloudMessageService(CloudMessageService cloudMessageService);
}
