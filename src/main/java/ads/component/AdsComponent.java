/*
 * Builds the ad-loading object graph by hand. The constructor turns the root and app modules, a
 * context holder, a request builder and a config holder into InstanceProvider fields. Each field
 * is made from providers assigned above it, and listener providers are gathered into set providers
 * through h0_2 builders. Most bindings are wrapped in CachingProvider, while others stay bare.
 * createComponent combines contextHolder state, module values and several cached dispatchers into
 * an AdSetup, and the three getters each return one provider's result.
 */
package ads.component;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.h2_2;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Every field is final and set once in the constructor, so the graph's wiring is fixed once
 * construction ends; the four overrides only read it.
 */
public final class AdsComponent extends BaseAdsComponent {

  /**
   * Supplies executors, reporter, network, log sink and other shared providers; networkProvider
   * and logSinkProvider are also read again at each createComponent call.
   */
  public final RootModule rootModule;

  /**
   * Supplies contexts, display and the listener collections fed to the h0_2 builders;
   * createComponent also reads its environment, reportStateProvider, clickListenerProvider and
   * applicationContextProvider.
   */
  public final AppModule appModule;

  /**
   * Created in the constructor with 0 and handed to adRequestProvider, bidProvider and
   * videoHolder, so those three factories receive the same runner object.
   */
  public final TaskRunner taskRunner;

  /**
   * Read directly at each createComponent call for session, clock, request id and timer, and also
   * given to ClockFactory, SessionFactory and TimerFactory, none of which is wrapped in
   * CachingProvider here.
   */
  public final ContextHolder contextHolder;

  /**
   * Given as the first argument to many bare factories, and createComponent casts its r field to
   * ViewOptions and its s field to z1_2.
   */
  public final com.google.android.gms.internal.ads.h0_2 requestBuilder;

  /**
   * Only its value field is read, once per createComponent call, and passed to AdSetup as
   * configValue.
   */
  public final config.ConfigHolder configHolder;

  /**
   * Created with 0 and used only by the BoundFactory behind logHandlerProvider.
   */
  public final EventLogger eventLogger;

  /**
   * Created with 3 and used only as the first argument of the ContextFactory behind
   * logStoreProvider.
   */
  public final SignalCache signalCache;

  /**
   * A bare ClockFactory over contextHolder with no caching added here; many later factories take
   * it as an input.
   */
  public final InstanceProvider<AdClock> clockProvider;

  /**
   * Declared raw, so the compiler does not check what it yields; both task-based factories receive
   * this cached wrapper.
   */
  @SuppressWarnings("rawtypes")
  public final InstanceProvider adLoaderProvider;

  /**
   * Yields a single ListenerEntry and is therefore put into the r list of the adListenerSet
   * builder.
   */
  public final InstanceProvider<ListenerEntry<AdConfigListener>> adRequestProvider;

  public final InstanceProvider<AdStatus> statusProvider;

  /**
   * Shared by adDataProvider and by the three TripleFactory bindings that also take
   * adSessionProvider.
   */
  public final InstanceProvider<JSONObject> adJsonProvider;

  public final InstanceProvider<AdData> adDataProvider;

  public final InstanceProvider<AdStorage> adStorageProvider;

  public final InstanceProvider<AdSettings> adSettingsProvider;

  /**
   * Built from status, storage, executor, settings and time source; reused by adListProvider,
   * appOpenSetProvider, logSet and SessionStoreFactory.
   */
  public final InstanceProvider<com.google.android.gms.internal.ads.i2_2> adSessionProvider;

  public final InstanceProvider<Set<ListenerEntry<AdConfigListener>>> adListProvider;

  /**
   * Read only by adConfigProvider, whose result createComponent uses and sessionListProvider
   * wraps.
   */
  public final InstanceProvider<Set<ListenerEntry<AdConfigListener>>> adListenerSet;

  public final InstanceProvider<AdConfigDispatcher> adConfigProvider;

  /**
   * Read in createComponent and paired with an executor in several Pair, Dual and Switch
   * factories, so all those entries depend on this one provider.
   */
  public final InstanceProvider<com.google.android.gms.internal.ads.o2_2> adRequestSetProvider;

  public final InstanceProvider<ListenerEntry<AdPolicyListener>> viewProvider;

  public final InstanceProvider<AdSession> sessionProvider;

  public final InstanceProvider<AdTimer> timerProvider;

  public final InstanceProvider<ScreenInfo> screenProvider;

  /**
   * Consumed only by WebViewFactory.
   */
  public final InstanceProvider<View> viewHolder;

  /**
   * Paired with ExecutorModule.INSTANCE in bannerProvider, appOpenAdProvider, benchmarkProvider,
   * audioProvider and pixelHolder.
   */
  public final InstanceProvider<h2_2> webViewProvider;

  public final InstanceProvider<ListenerEntry<AdPolicyListener>> bannerProvider;

  public final InstanceProvider<ConsentManager> consentProvider;

  public final InstanceProvider<ConsentState> consentStateProvider;

  public final InstanceProvider<ListenerEntry<RenderListener>> interstitialProvider;

  public final InstanceProvider<ListenerEntry<RenderListener>> rewardedProvider;

  public final InstanceProvider<ListenerEntry<com.google.android.gms.internal.ads.m2_2>> nativeProvider;

  public final InstanceProvider<Set<ListenerEntry<com.google.android.gms.internal.ads.m2_2>>> nativeSetProvider;

  public final InstanceProvider<NativeAdDispatcher> nativeAdProvider;

  public final InstanceProvider<ListenerEntry<RenderListener>> appOpenProvider;

  public final InstanceProvider<ListenerEntry<RenderListener>> appOpenAdProvider;

  public final InstanceProvider<Set<ListenerEntry<RenderListener>>> appOpenSetProvider;

  public final InstanceProvider<Set<ListenerEntry<RenderListener>>> appOpenSet;

  /**
   * Returned by getAdRenderer and also the first input of rendererProvider.
   */
  public final InstanceProvider<RenderDispatcher> renderProvider;

  /**
   * Shared by rendererSetProvider, metricsHolder and pixelSetHolder, each also built with
   * requestBuilder.
   */
  public final InstanceProvider<Renderer> rendererProvider;

  public final InstanceProvider<Set<ListenerEntry<AdPolicyListener>>> rendererSetProvider;

  public final InstanceProvider<LocaleInfo> localeProvider;

  public final InstanceProvider<View> adViewProvider;

  public final InstanceProvider<com.google.android.gms.internal.ads.t2_2> adWebProvider;

  public final InstanceProvider<ListenerEntry<AdPolicyListener>> adWebHolder;

  public final InstanceProvider<Set<ListenerEntry<AdPolicyListener>>> adWebSet;

  /**
   * Read by mediaHolder and by SessionStoreFactory.
   */
  public final InstanceProvider<AdPolicyDispatcher> adPolicyProvider;

  public final InstanceProvider<ListenerEntry<DeviceInfoListener>> moderationProvider;

  public final InstanceProvider<ListenerEntry<DeviceInfoListener>> qualityProvider;

  public final InstanceProvider<ListenerEntry<DeviceInfoListener>> benchmarkProvider;

  public final InstanceProvider<Set<ListenerEntry<DeviceInfoListener>>> benchmarkSet;

  public final InstanceProvider<DeviceInfoDispatcher> deviceInfoProvider;

  public final InstanceProvider<TrackingListener> connectivityProvider;

  public final InstanceProvider<ListenerEntry<TrackingListener>> connectivityHolder;

  public final InstanceProvider<Set<ListenerEntry<TrackingListener>>> connectivitySet;

  public final InstanceProvider<TrackingDispatcher> trackingProvider;

  public final InstanceProvider<ListenerEntry<SessionTrackerListener>> trackingHolder;

  public final InstanceProvider<Set<ListenerEntry<SessionTrackerListener>>> trackingSet;

  public final InstanceProvider<SessionTrackerDispatcher> sessionTrackerProvider;

  public final InstanceProvider<ListenerEntry<MediaListener>> bidProvider;

  public final InstanceProvider<ListenerEntry<MediaListener>> audioProvider;

  public final InstanceProvider<com.google.android.gms.internal.ads.z1_2> cacheProvider;

  public final InstanceProvider<CacheStore> cacheStoreProvider;

  public final InstanceProvider<ListenerEntry<MediaListener>> cacheHolder;

  public final InstanceProvider<ListenerEntry<MediaListener>> cacheRequestProvider;

  public final InstanceProvider<Set<ListenerEntry<MediaListener>>> cacheSet;

  public final InstanceProvider<MediaDispatcher> mediaProvider;

  public final InstanceProvider<MediaHolder> mediaHolder;

  public final InstanceProvider<ListenerEntry<events.FileListener>> videoHolder;

  public final InstanceProvider<ListenerEntry<events.FileListener>> videoProvider;

  public final InstanceProvider<ListenerEntry<events.FileListener>> videoCacheHolder;

  public final InstanceProvider<Set<ListenerEntry<events.FileListener>>> videoSet;

  /**
   * Feeds both SessionStoreFactory and sessionHolderProvider, so getSessionTracker and
   * getSessionHandler depend on the same file dispatcher provider.
   */
  public final InstanceProvider<FileDispatcher> fileProvider;

  public final InstanceProvider<Set<ListenerEntry<com.google.android.gms.ads.c_2.a_2>>> fileSet;

  public final InstanceProvider<com.google.android.gms.internal.ads.r2_2> fileStoreProvider;

  public final InstanceProvider<ListenerEntry<MetricsListener>> metricsProvider;

  public final InstanceProvider<Set<ListenerEntry<MetricsListener>>> metricsHolder;

  public final InstanceProvider<Set<ListenerEntry<MetricsListener>>> metricsSet;

  public final InstanceProvider<MetricsDispatcher> metricsListProvider;

  public final InstanceProvider<ListenerEntry<PixelListener>> pixelProvider;

  public final InstanceProvider<ListenerEntry<PixelListener>> pixelHolder;

  public final InstanceProvider<Set<ListenerEntry<PixelListener>>> pixelSetHolder;

  public final InstanceProvider<Set<ListenerEntry<PixelListener>>> pixelSet;

  /**
   * A bare PixelDispatcherFactory over pixelSet, consumed by eventReporterProvider.
   */
  public final InstanceProvider<PixelDispatcher> pixelReporter;

  public final InstanceProvider<ListenerEntry<AdEventListener>> eventProvider;

  public final InstanceProvider<Set<ListenerEntry<AdEventListener>>> eventSet;

  /**
   * Read at each createComponent call and cached, so successive AdSetup objects receive the same
   * reporter.
   */
  public final InstanceProvider<EventReporter> eventReporterProvider;

  public final InstanceProvider<Set<ListenerEntry<LogListener>>> logSet;

  public final InstanceProvider<Set<ListenerEntry<LogListener>>> logSetHolder;

  public final InstanceProvider<com.google.android.gms.internal.ads.q2_2> logProvider;

  public final InstanceProvider<LogStore> logStoreProvider;

  public final InstanceProvider<com.google.android.gms.ads.internal.a_2> logHandlerProvider;

  public final InstanceProvider<ListenerEntry<CrashListener>> crashProvider;

  public final InstanceProvider<Set<ListenerEntry<CrashListener>>> crashSet;

  public final InstanceProvider<CrashDispatcher> crashListProvider;

  /**
   * Returned by getSessionTracker; built from seventeen providers assigned earlier.
   */
  public final InstanceProvider<SessionStore> sessionStoreProvider;

  public final InstanceProvider<SessionStoreListener> sessionListProvider;

  public final InstanceProvider<Set<ListenerEntry<SessionStoreListener>>> sessionSet;

  public final InstanceProvider<Set<ListenerEntry<SessionStoreListener>>> sessionSetHolder;

  public final InstanceProvider<SessionStoreDispatcher> sessionStoreHolder;

  /**
   * Returned by getSessionHandler; built from fileProvider and sessionStoreHolder.
   */
  public final InstanceProvider<SessionHandler> sessionHolderProvider;

  /**
   * Fields are assigned in dependency order: each factory is given the provider values that exist
   * when it is constructed, so a block must stay below every field it reads.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public AdsComponent(RootModule rootModule, AppModule appModule,
      ContextHolder contextHolder,
      com.google.android.gms.internal.ads.h0_2 requestHandler,
      config.ConfigHolder configHolder) {

    this.rootModule = rootModule;
    this.appModule = appModule;
    // Creating the runner here rather than receiving it means each AdsComponent has its own
    // TaskRunner.
    this.taskRunner = new TaskRunner(0);
    this.contextHolder = contextHolder;
    this.requestBuilder = requestHandler;
    this.configHolder = configHolder;
    this.eventLogger = new EventLogger(0);
    this.signalCache = new SignalCache(3);

    // Left unwrapped, so this class adds no caching to the clock binding.
    this.clockProvider = new ClockFactory(contextHolder);

    // Shared bindings are wrapped in a CachingProvider so each one is created only once.
    InstanceProvider factory = new factories.TripleFactory(appModule.applicationContextProvider, clockProvider, rootModule.loaderSettings, 18);
    // The instanceof check stops a factory that already caches from being wrapped twice; otherwise
    // it is wrapped, so adLoaderProvider ends up a CachingProvider either way.
    this.adLoaderProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // Uses the cached adLoaderProvider, not the raw TripleFactory, so this binding and bidProvider
    // draw on one wrapper.
    factory = new TaskFactory(taskRunner, this.adLoaderProvider);
    this.adRequestProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    factory = new SwitchingFactory(rootModule.statusSource, 5);
    this.statusProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    factory = new IndexedFactory(clockProvider, 6);
    this.adJsonProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // Combines the clock, the root client, the cached JSON provider and ParserModule.INSTANCE.
    factory = new QuadFactory(clockProvider, rootModule.clientProvider, adJsonProvider, ParserModule.INSTANCE, 0);
    this.adDataProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    factory = new PairFactory(appModule.contextProvider, adDataProvider, 1);
    this.adStorageProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    factory = new factories.TripleFactory(adDataProvider, statusProvider, SettingsModule.INSTANCE, 4);
    this.adSettingsProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    factory = new QuintFactory(statusProvider, adStorageProvider, rootModule.executorProvider, adSettingsProvider, rootModule.timeSourceProvider, 1);
    this.adSessionProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // Uses the same three inputs as appOpenSetProvider and logSet; only the trailing integer
    // differs (6 here, 5 and 7 there), and the three fields are typed as sets of different
    // listener kinds.
    factory = new factories.TripleFactory(adSessionProvider, ExecutorModule.INSTANCE, adJsonProvider, 6);
    this.adListProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // The two constructor arguments match what is added before m(): 1 is the one provider put in
    // r, and 3 is the two j calls plus the one provider put in s. Every builder below keeps this
    // pairing, with f calls counted in the first number, so adding a contribution means raising
    // the matching count.
    com.google.android.gms.internal.ads.h0_2 setBuilder = new com.google.android.gms.internal.ads.h0_2(1, 3);
    setBuilder.j(appModule.adConfigListeners);
    // Throughout the constructor, providers yielding one ListenerEntry go into r and providers
    // yielding a whole Set go into s.
    setBuilder.j(appModule.extraAdConfigListeners);
    ((List) setBuilder.r).add(adRequestProvider);
    ((List) setBuilder.s).add(adListProvider);
    // The set provider from m() is stored without a CachingProvider wrapper, unlike the dispatcher
    // built from it next.
    this.adListenerSet = setBuilder.m();

    factory = new IndexedFactory(adListenerSet, 9);
    this.adConfigProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // RequestSetModule.INSTANCE is already a provider; the same instanceof check decides whether
    // it is used as is or wrapped.
    factory = RequestSetModule.INSTANCE;
    this.adRequestSetProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    factory = new DualFactory(adRequestSetProvider, rootModule.executorProvider, 4);
    this.viewProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // SessionFactory and TimerFactory stay bare like clockProvider; both read from contextHolder.
    this.sessionProvider = new SessionFactory(contextHolder);
    this.timerProvider = new TimerFactory(contextHolder);

    factory = new QuadFactory(rootModule.reporterProvider, rootModule.requestQueueProvider, clockProvider, timerProvider, 28);
    this.screenProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // The double cast through raw InstanceProvider skips generic checking, so a value that is not
    // a View would fail with ClassCastException only where it is used as one.
    this.viewHolder = (InstanceProvider<View>) (InstanceProvider) new factories.ViewFactory(requestHandler);

    // Takes twelve providers, including screenProvider and viewHolder, which must already be
    // assigned; the result is cached and shared by five listener bindings below.
    factory = new WebViewFactory(appModule.contextProvider,
          ExecutorModule.INSTANCE, rootModule.executorProvider, rootModule.scheduledExecutorProvider,
          sessionProvider, clockProvider, appModule.requestTrackerProvider, screenProvider,
          viewHolder, rootModule.adSessionSourceProvider, appModule.loggerProvider, rootModule.deviceProvider, 0);
    this.webViewProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // Left bare and cast to an AdPolicyListener entry; it joins the adWebSet builder's r list.
    this.bannerProvider = (InstanceProvider<ListenerEntry<AdPolicyListener>>) (InstanceProvider) new PairFactory(webViewProvider, ExecutorModule.INSTANCE, 3);

    factory = new ConsentManagerFactory(appModule.contextProvider, rootModule.consentSourceProvider, rootModule.networkProvider, sessionProvider, clockProvider, rootModule.reporterProvider, 1);
    this.consentProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    factory = new ConsentStateFactory(appModule.contextProvider, rootModule.consentSourceProvider, sessionProvider, clockProvider, rootModule.reporterProvider, rootModule.logSinkProvider, appModule.adUnitIdProvider, 2);
    this.consentStateProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // consentProvider and consentStateProvider go together into four TripleFactory bindings
    // (interstitial, moderation, metrics, event) that differ only in the trailing 16, 15, 14 and
    // 13.
    factory = new factories.TripleFactory(consentProvider, ExecutorModule.INSTANCE, consentStateProvider, 16);
    this.interstitialProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // rewardedProvider and nativeProvider use the same class and inputs, told apart only by 4 and
    // 5; the same pairing of adRequestSetProvider with the executor recurs with PairFactory,
    // DualFactory and DualSwitchFactory below.
    factory = new PairSwitchFactory(adRequestSetProvider, rootModule.executorProvider, 4);
    this.rewardedProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    factory = new PairSwitchFactory(adRequestSetProvider, rootModule.executorProvider, 5);
    this.nativeProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    setBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
    setBuilder.j(appModule.nativeAdListeners);
    ((List) setBuilder.r).add(nativeProvider);
    // nativeAdProvider, built from this set, is the input of appOpenProvider, which goes into the
    // RenderListener builder below, so this chain links native listeners to renderProvider.
    this.nativeSetProvider = setBuilder.m();

    factory = new DualSwitchFactory(nativeSetProvider, clockProvider, 3);
    this.nativeAdProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    this.appOpenProvider = (InstanceProvider<ListenerEntry<RenderListener>>) (InstanceProvider) new PairFactory(nativeAdProvider, ExecutorModule.INSTANCE, 2);

    // Bare, and cast through raw InstanceProvider to a RenderListener entry.
    this.appOpenAdProvider = (InstanceProvider<ListenerEntry<RenderListener>>) (InstanceProvider) new DualSwitchFactory(webViewProvider, ExecutorModule.INSTANCE, 1);

    factory = new factories.TripleFactory(adSessionProvider, ExecutorModule.INSTANCE, adJsonProvider, 5);
    this.appOpenSetProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // Six single contributions (two f calls, four r adds) and three set contributions (two j
    // calls, one s add).
    setBuilder = new com.google.android.gms.internal.ads.h0_2(6, 3);
    setBuilder.f(appModule.renderListener);
    setBuilder.f(appModule.extraRenderListener);
    setBuilder.j(appModule.renderListeners);
    setBuilder.j(appModule.extraRenderListeners);
    ((List) setBuilder.r).add(interstitialProvider);
    ((List) setBuilder.r).add(rewardedProvider);
    ((List) setBuilder.r).add(appOpenProvider);
    ((List) setBuilder.r).add(appOpenAdProvider);
    ((List) setBuilder.s).add(appOpenSetProvider);
    this.appOpenSet = setBuilder.m();

    // Cached dispatcher over the render set; getAdRenderer returns it.
    factory = new IndexedFactory(appOpenSet, 8);
    this.renderProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    factory = new QuadFactory(renderProvider, clockProvider, rootModule.scheduledExecutorProvider, ExecutorModule.INSTANCE, 4);
    this.rendererProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // Bare, typed as a set, and therefore placed in the s list of the policy builder.
    this.rendererSetProvider = (InstanceProvider<Set<ListenerEntry<AdPolicyListener>>>) (InstanceProvider) new RendererSetFactory(requestHandler, rendererProvider, 1);

    // localeProvider and adViewProvider stay bare and are consumed only by adWebProvider.
    this.localeProvider = new LocaleInfoFactory(requestHandler, appModule.contextProvider, appModule.displayProvider);

    this.adViewProvider = new AdViewFactory(requestHandler);

    factory = new QuintFactory(localeProvider, appModule.contextProvider, rootModule.webSettingsProvider, adViewProvider, LocaleModule.INSTANCE, 4);
    this.adWebProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // BoundFactory is reused here with requestBuilder, and below with eventLogger for
    // logHandlerProvider.
    this.adWebHolder = (InstanceProvider<ListenerEntry<AdPolicyListener>>) (InstanceProvider) new BoundFactory(requestHandler, adWebProvider, ExecutorModule.INSTANCE);

    // Four singles (one f call, three r adds) and three sets (two j calls plus rendererSetProvider
    // in s); the adds are interleaved, but each list is counted on its own.
    setBuilder = new com.google.android.gms.internal.ads.h0_2(4, 3);
    setBuilder.f(appModule.adPolicyListener);
    setBuilder.j(appModule.adPolicyListeners);
    setBuilder.j(appModule.extraAdPolicyListeners);
    ((List) setBuilder.r).add(viewProvider);
    ((List) setBuilder.r).add(bannerProvider);
    ((List) setBuilder.s).add(rendererSetProvider);
    ((List) setBuilder.r).add(adWebHolder);
    this.adWebSet = setBuilder.m();

    // The policy dispatcher is read by mediaHolder and SessionStoreFactory, so both see the full
    // policy set.
    factory = new SwitchingFactory(adWebSet, 10);
    this.adPolicyProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    factory = new factories.TripleFactory(consentProvider, ExecutorModule.INSTANCE, consentStateProvider, 15);
    this.moderationProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    factory = new PairFactory(adRequestSetProvider, rootModule.executorProvider, 4);
    this.qualityProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    this.benchmarkProvider = (InstanceProvider<ListenerEntry<DeviceInfoListener>>) (InstanceProvider) new PairSwitchFactory(webViewProvider, ExecutorModule.INSTANCE, 2);

    // Five singles (two f calls, three r adds) and two sets (two j calls).
    setBuilder = new com.google.android.gms.internal.ads.h0_2(5, 2);
    setBuilder.f(appModule.deviceInfoListener);
    setBuilder.f(appModule.extraDeviceInfoListener);
    setBuilder.j(appModule.deviceInfoListeners);
    setBuilder.j(appModule.extraDeviceInfoListeners);
    ((List) setBuilder.r).add(moderationProvider);
    ((List) setBuilder.r).add(qualityProvider);
    ((List) setBuilder.r).add(benchmarkProvider);
    this.benchmarkSet = setBuilder.m();

    factory = new SwitchingFactory(benchmarkSet, 9);
    this.deviceInfoProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // Cached, then wrapped by the bare connectivityHolder below with trailing 0.
    factory = new DualFactory(clockProvider, rootModule.requestQueueProvider, 6);
    this.connectivityProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // Assigned from a raw DualSwitchFactory; the unchecked conversion is covered by the
    // constructor's SuppressWarnings.
    this.connectivityHolder = new DualSwitchFactory(connectivityProvider, ExecutorModule.INSTANCE, 0);

    setBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
    setBuilder.j(appModule.trackingListeners);
    ((List) setBuilder.r).add(connectivityHolder);
    this.connectivitySet = setBuilder.m();

    factory = new IndexedFactory(connectivitySet, 14);
    this.trackingProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    factory = new PairFactory(adRequestSetProvider, rootModule.executorProvider, 6);
    this.trackingHolder = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    setBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
    setBuilder.j(appModule.sessionTrackerListeners);
    ((List) setBuilder.r).add(trackingHolder);
    this.trackingSet = setBuilder.m();

    factory = new SwitchingFactory(trackingSet, 16);
    this.sessionTrackerProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // Shares taskRunner and the cached adLoaderProvider with adRequestProvider, differing in the
    // switch value 1.
    factory = new TaskSwitchFactory(taskRunner, this.adLoaderProvider, 1);
    this.bidProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    this.audioProvider = (InstanceProvider<ListenerEntry<MediaListener>>) (InstanceProvider) new PairSwitchFactory(webViewProvider, ExecutorModule.INSTANCE, 3);

    // Bare CacheFactory over requestBuilder, consumed only by cacheStoreProvider.
    this.cacheProvider = new CacheFactory(requestHandler);

    factory = new QuintFactory(appModule.contextProvider, cacheProvider, clockProvider, rootModule.clientProvider, LocaleModule.INSTANCE, 3);
    this.cacheStoreProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // cacheHolder and videoCacheHolder both read cacheStoreProvider, so media and file listeners
    // use the same cache store.
    this.cacheHolder = new RequestBuilderFactory(requestHandler, cacheStoreProvider, 0);

    // Bare ContextFactory with five inputs; the same class is cached further down for
    // logStoreProvider with signalCache instead of requestBuilder.
    this.cacheRequestProvider = new ContextFactory(requestHandler, appModule.applicationContextProvider, rootModule.clientProvider, clockProvider, appModule.displayProvider);

    // Eight singles (four f calls and four r adds) and three sets (three j calls);
    // fourthMediaListener comes after the j calls but still counts toward the first number.
    setBuilder = new com.google.android.gms.internal.ads.h0_2(8, 3);
    setBuilder.f(appModule.mediaListener);
    setBuilder.f(appModule.secondMediaListener);
    setBuilder.f(appModule.thirdMediaListener);
    setBuilder.j(appModule.mediaListeners);
    setBuilder.j(appModule.secondMediaListeners);
    setBuilder.j(appModule.thirdMediaListeners);
    setBuilder.f(appModule.fourthMediaListener);
    ((List) setBuilder.r).add(bidProvider);
    ((List) setBuilder.r).add(audioProvider);
    ((List) setBuilder.r).add(cacheHolder);
    ((List) setBuilder.r).add(cacheRequestProvider);
    this.cacheSet = setBuilder.m();

    factory = new IndexedFactory(cacheSet, 10);
    this.mediaProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // Wraps the policy dispatcher; videoHolder pairs it with taskRunner.
    factory = new SwitchingFactory(adPolicyProvider, 8);
    this.mediaHolder = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    this.videoHolder = new TaskSwitchFactory(taskRunner, mediaHolder, 0);

    factory = new DualFactory(adRequestSetProvider, rootModule.executorProvider, 5);
    this.videoProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    this.videoCacheHolder = (InstanceProvider<ListenerEntry<events.FileListener>>) (InstanceProvider) new VideoCacheFactory(requestHandler, cacheStoreProvider);

    // Three singles added to r and one collection from appModule.
    setBuilder = new com.google.android.gms.internal.ads.h0_2(3, 1);
    setBuilder.j(appModule.fileListeners);
    ((List) setBuilder.r).add(videoHolder);
    ((List) setBuilder.r).add(videoProvider);
    ((List) setBuilder.r).add(videoCacheHolder);
    this.videoSet = setBuilder.m();

    factory = new IndexedFactory(videoSet, 12);
    this.fileProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // Holds only appModule.appEventListeners; no r or s adds, matching the counts 0 and 1.
    setBuilder = new com.google.android.gms.internal.ads.h0_2(0, 1);
    setBuilder.j(appModule.appEventListeners);
    this.fileSet = setBuilder.m();

    factory = new FileStoreFactory(fileSet);
    this.fileStoreProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    factory = new factories.TripleFactory(consentProvider, ExecutorModule.INSTANCE, consentStateProvider, 14);
    this.metricsProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // Same class and inputs as rendererSetProvider, told apart by 0 versus 1, and here placed in
    // the s list.
    this.metricsHolder = new RendererSetFactory(requestHandler, rendererProvider, 0);

    setBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
    ((List) setBuilder.r).add(metricsProvider);
    ((List) setBuilder.s).add(metricsHolder);
    this.metricsSet = setBuilder.m();

    factory = new IndexedFactory(metricsSet, 13);
    this.metricsListProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    factory = new DualSwitchFactory(adRequestSetProvider, rootModule.executorProvider, 2);
    this.pixelProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    this.pixelHolder = (InstanceProvider<ListenerEntry<PixelListener>>) (InstanceProvider) new DualFactory(webViewProvider, ExecutorModule.INSTANCE, 3);

    this.pixelSetHolder = new PixelSetFactory(requestHandler, rendererProvider, 0);

    // Two singles (pixelProvider and pixelHolder) and two sets (pixelListeners and
    // pixelSetHolder).
    setBuilder = new com.google.android.gms.internal.ads.h0_2(2, 2);
    setBuilder.j(appModule.pixelListeners);
    ((List) setBuilder.r).add(pixelProvider);
    ((List) setBuilder.r).add(pixelHolder);
    ((List) setBuilder.s).add(pixelSetHolder);
    this.pixelSet = setBuilder.m();

    // Left bare; eventReporterProvider is its only consumer.
    this.pixelReporter = new PixelDispatcherFactory(pixelSet);

    factory = new factories.TripleFactory(consentProvider, ExecutorModule.INSTANCE, consentStateProvider, 13);
    this.eventProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // No set contributions at all, so the second count is 0 and only eventProvider is added.
    setBuilder = new com.google.android.gms.internal.ads.h0_2(1, 0);
    ((List) setBuilder.r).add(eventProvider);
    this.eventSet = setBuilder.m();

    // Combines the pixel dispatcher, the event set and two executors; createComponent reads the
    // cached result.
    factory = new QuadFactory(pixelReporter, eventSet, ExecutorModule.INSTANCE, rootModule.scheduledExecutorProvider, 5);
    this.eventReporterProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    factory = new factories.TripleFactory(adSessionProvider, ExecutorModule.INSTANCE, adJsonProvider, 7);
    // Despite its type, this is a single set-yielding provider that goes into the s list of the
    // next builder.
    this.logSet = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    setBuilder = new com.google.android.gms.internal.ads.h0_2(0, 2);
    setBuilder.j(appModule.logListeners);
    ((List) setBuilder.s).add(logSet);
    this.logSetHolder = setBuilder.m();

    // Cached; SessionStoreFactory receives it.
    factory = new factories.TripleFactory(appModule.applicationContextProvider, logSetHolder, clockProvider, 19);
    this.logProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // This binding and logHandlerProvider below are the only users of signalCache and eventLogger
    // created at the top of the constructor.
    factory = new ContextFactory(signalCache, appModule.applicationContextProvider, rootModule.clientProvider, clockProvider, rootModule.logConfigProvider);
    this.logStoreProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    factory = new BoundFactory(eventLogger, appModule.applicationContextProvider, logStoreProvider);
    this.logHandlerProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // Same class as cacheHolder but given the executor provider and 1 instead of
    // cacheStoreProvider and 0.
    this.crashProvider = (InstanceProvider<ListenerEntry<CrashListener>>) (InstanceProvider) new RequestBuilderFactory(requestHandler, rootModule.executorProvider, 1);

    setBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
    setBuilder.j(appModule.crashListeners);
    ((List) setBuilder.r).add(crashProvider);
    this.crashSet = setBuilder.m();

    factory = new SwitchingFactory(crashSet, 12);
    this.crashListProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // Reads seventeen providers, including deviceInfoProvider, fileProvider, crashListProvider and
    // sessionTrackerProvider, so it must stay after all of them.
    factory = new SessionStoreFactory(deviceInfoProvider,
        adPolicyProvider,
        appModule.adFormatProvider,
        fileProvider,
        appModule.metricsSourceProvider,
        rootModule.executorProvider,
        logProvider,
        adSessionProvider,
        logHandlerProvider,
        logStoreProvider,
        rootModule.adSessionSourceProvider,
        crashListProvider,
        rootModule.reporterProvider,
        rootModule.requestQueueProvider,
        rootModule.networkProvider,
        rootModule.logSinkProvider,
        sessionTrackerProvider,
        1);
    this.sessionStoreProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // Wraps adConfigProvider, so the session store listener chain starts from the same config
    // dispatcher that createComponent uses.
    factory = new IndexedFactory(adConfigProvider, 16);
    this.sessionListProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // Bare and typed as a set, so it goes into the s list of a builder with counts 0 and 1.
    this.sessionSet = (InstanceProvider<Set<ListenerEntry<SessionStoreListener>>>) (InstanceProvider) new SwitchingFactory(sessionListProvider, 17);

    setBuilder = new com.google.android.gms.internal.ads.h0_2(0, 1);
    ((List) setBuilder.s).add(sessionSet);
    this.sessionSetHolder = setBuilder.m();

    factory = new SwitchingFactory(sessionSetHolder, 15);
    this.sessionStoreHolder = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

    // Combines the file dispatcher with the session store dispatcher; getSessionHandler returns
    // its cached result.
    factory = new PairSwitchFactory(fileProvider, sessionStoreHolder, 6);
    this.sessionHolderProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
  }

  /**
   * Builds a new AdSetup on each call from current contextHolder state, module values and the
   * cached dispatchers.
   */
  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public final AdSetup createComponent() {
    // Session and clock are checked before any provider is asked for a value, so a null session
    // throws NullPointerException with this message before adConfigProvider or mediaProvider is
    // touched.
    AdSession session = (AdSession) contextHolder.session;
    Objects.requireNonNull(session, "Cannot return null from a non-@Nullable @Provides method");
    AdClock clock = (AdClock) contextHolder.clock;
    Objects.requireNonNull(clock, "Cannot return null from a non-@Nullable @Provides method");
    // Both dispatchers are cached, so repeated calls hand AdContext the same instances.
    AdConfigDispatcher adConfigDispatcher = adConfigProvider.get();
    MediaDispatcher mediaDispatcher = mediaProvider.get();
    RequestOptions requestOptions = appModule.environment.requestOptions;
    // The clock is read from contextHolder a second time for RequestDetails and checked again.
    AdClock requestClock = (AdClock) contextHolder.clock;
    Objects.requireNonNull(requestClock, "Cannot return null from a non-@Nullable @Provides method");
    // The request id, report state and timer are passed on without null checks.
    String requestId = contextHolder.getRequestId();
    ReportState reportState = appModule.reportStateProvider.get();
    AdTimer timer = contextHolder.getTimer();
    RequestDetails requestDetails = new RequestDetails(requestClock, requestId, reportState, timer);
    com.google.android.gms.internal.ads.o2_2 requestSet = adRequestSetProvider.get();
    // The environment's app listeners and a click listener entry bound to
    // BackgroundExecutors.DEFAULT go to the same builder, whose f() result backs the
    // ListenerRegistry.
    com.google.android.gms.internal.ads.o6_2 listenersBuilder = new com.google.android.gms.internal.ads.o6_2<>(2);
    listenersBuilder.e(appModule.environment.appListeners);
    ClickListener clickListener = appModule.clickListenerProvider.get();
    BackgroundExecutor backgroundExecutor = BackgroundExecutors.DEFAULT;
    // DEFAULT is checked like a provided value, so a null executor fails here before the entry is
    // built.
    Objects.requireNonNull(backgroundExecutor, "Cannot return null from a non-@Nullable @Provides method");
    listenersBuilder.d(new ListenerEntry<>(clickListener, backgroundExecutor));
    com.google.android.gms.internal.ads.p6_2 listeners = listenersBuilder.f();
    ListenerRegistry listenerRegistry = new ListenerRegistry(listeners);
    AdContext adContext = new AdContext(session, clock, adConfigDispatcher, mediaDispatcher, requestOptions, requestDetails, requestSet, listenerRegistry);
    Context context = appModule.applicationContextProvider.get();
    // Cast without a null check, unlike viewOptions below.
    com.google.android.gms.internal.ads.z1_2 requestConfig = (com.google.android.gms.internal.ads.z1_2) requestBuilder.s;
    int configValue = configHolder.value;
    NetworkMonitor networkMonitor = rootModule.networkProvider.get();
    // The session is read again for the logger rather than reusing the earlier local.
    AdSession currentSession = (AdSession) contextHolder.session;
    Objects.requireNonNull(currentSession, "Cannot return null from a non-@Nullable @Provides method");
    LogSink logSink = rootModule.logSinkProvider.get();
    // A new a1_2 is created per call from the current network monitor, session and log sink.
    com.google.android.gms.internal.ads.a1_2 sessionLogger = new com.google.android.gms.internal.ads.a1_2(networkMonitor, currentSession, logSink);
    ViewOptions viewOptions = (ViewOptions) requestBuilder.r;
    Objects.requireNonNull(viewOptions, "Cannot return null from a non-@Nullable @Provides method");
    EventReporter eventReporter = eventReporterProvider.get();
    // AdContext carries the dispatchers and listeners, while the remaining six arguments come
    // straight from the holders and providers read above.
    return new AdSetup(adContext, context, requestConfig, configValue, sessionLogger, viewOptions, eventReporter);
  }

  @Override
  public final RenderDispatcher getAdRenderer() {
    return renderProvider.get();
  }

  @Override
  public final SessionStore getSessionTracker() {
    return sessionStoreProvider.get();
  }

  @Override
  public final SessionHandler getSessionHandler() {
    return sessionHolderProvider.get();
  }
}
