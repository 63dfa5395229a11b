/*
 * Fills the six dependency fields of an existing MusicService object, assigning them directly
 * rather than through a constructor. Each field has its own provider held by the injector.
 * injectMembers pulls one value from every provider and hands it to a matching static setter. The
 * static setters can also be called one at a time, so a caller may set a single field without the
 * rest. Because the assignments touch the fields directly, those MusicService fields must stay
 * visible to this package, and renaming one breaks this class.
 */
package pl.evdedex.rockradio.infrastructure.services.music;

import android.media.AudioManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pl.evdedex.rockradio.infrastructure.player.RadioPlayer;
import pl.evdedex.rockradio.infrastructure.receivers.ReceiversManager;
import pl.evdedex.rockradio.infrastructure.services.notification.RadioNotificationService;
import pl.evdedex.rockradio.utils.auto.AndroidAutoDataProvider;

public final class MusicService_MembersInjector implements MembersInjector<MusicService> {
  /**
   * There is one provider per injected field. They are held unchanged for the injector's lifetime
   * and queried only inside injectMembers.
   */
  private final Provider<RadioNotificationService> notificationServiceProvider;

  private final Provider<MediaSessionService> mediaSessionServiceProvider;

  private final Provider<RadioPlayer> playerProvider;

  private final Provider<ReceiversManager> receiversManagerProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<AndroidAutoDataProvider> androidAutoDataProvider;

  public MusicService_MembersInjector(
      Provider<RadioNotificationService> notificationServiceProvider,
      Provider<MediaSessionService> mediaSessionServiceProvider,
      Provider<RadioPlayer> playerProvider,
      Provider<ReceiversManager> receiversManagerProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<AndroidAutoDataProvider> androidAutoDataProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
    this.mediaSessionServiceProvider = mediaSessionServiceProvider;
    this.playerProvider = playerProvider;
    this.receiversManagerProvider = receiversManagerProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.androidAutoDataProvider = androidAutoDataProvider;
  }

  /**
   * Takes providers already in Dagger's own type and passes them straight to the constructor.
   */
  public static MembersInjector<MusicService> create(
      Provider<RadioNotificationService> notificationServiceProvider,
      Provider<MediaSessionService> mediaSessionServiceProvider,
      Provider<RadioPlayer> playerProvider,
      Provider<ReceiversManager> receiversManagerProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<AndroidAutoDataProvider> androidAutoDataProvider) {
    return new MusicService_MembersInjector(notificationServiceProvider, mediaSessionServiceProvider, playerProvider, receiversManagerProvider, audioManagerProvider, androidAutoDataProvider);
  }

  /**
   * Overload for javax.inject providers: each of the six is wrapped with
   * Providers.asDaggerProvider first, so the injector only ever stores Dagger providers.
   */
  public static MembersInjector<MusicService> create(
      javax.inject.Provider<RadioNotificationService> notificationServiceProvider,
      javax.inject.Provider<MediaSessionService> mediaSessionServiceProvider,
      javax.inject.Provider<RadioPlayer> playerProvider,
      javax.inject.Provider<ReceiversManager> receiversManagerProvider,
      javax.inject.Provider<AudioManager> audioManagerProvider,
      javax.inject.Provider<AndroidAutoDataProvider> androidAutoDataProvider) {
    return new MusicService_MembersInjector(Providers.asDaggerProvider(notificationServiceProvider), Providers.asDaggerProvider(mediaSessionServiceProvider), Providers.asDaggerProvider(playerProvider), Providers.asDaggerProvider(receiversManagerProvider), Providers.asDaggerProvider(audioManagerProvider), Providers.asDaggerProvider(androidAutoDataProvider));
  }

  @Override
  public void injectMembers(MusicService instance) {
    // Each provider is asked exactly once per call, in this fixed order: notification service,
    // media session, player, receivers manager, audio manager, Android Auto data. Injecting the
    // same MusicService twice replaces all six fields with freshly supplied values.
    injectNotificationService(instance, notificationServiceProvider.get());
    injectMediaSessionService(instance, mediaSessionServiceProvider.get());
    injectPlayer(instance, playerProvider.get());
    injectReceiversManager(instance, receiversManagerProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
    injectAndroidAutoDataProvider(instance, androidAutoDataProvider.get());
  }

  public static void injectNotificationService(MusicService instance,
      RadioNotificationService notificationService) {
    // This is a plain field assignment with no null check, so a null passed here is stored as is.
    instance.notificationService = notificationService;
  }

  public static void injectMediaSessionService(MusicService instance,
      MediaSessionService mediaSessionService) {
    instance.mediaSessionService = mediaSessionService;
  }

  public static void injectPlayer(MusicService instance, RadioPlayer player) {
    instance.player = player;
  }

  public static void injectReceiversManager(MusicService instance,
      ReceiversManager receiversManager) {
    instance.receiversManager = receiversManager;
  }

  public static void injectAudioManager(MusicService instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }

  public static void injectAndroidAutoDataProvider(MusicService instance,
      AndroidAutoDataProvider androidAutoDataProvider) {
    instance.androidAutoDataProvider = androidAutoDataProvider;
  }
}
