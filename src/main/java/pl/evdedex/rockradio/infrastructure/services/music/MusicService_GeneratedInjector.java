/*
 * Declares the single hook that fills a MusicService's injected fields.
 */
package pl.evdedex.rockradio.infrastructure.services.music;

public interface MusicService_GeneratedInjector {
  void injectMusicService(MusicService musicService);
}
