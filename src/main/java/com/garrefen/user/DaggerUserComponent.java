/*
 * Builds and holds the app's object graph. A builder adds default modules, requires an application
 * context module, and creates one singleton component whose twenty-two bindings are each made
 * lazily, once, through a provider array. Widgets, activities, fragments, services and workers
 * receive those shared instances through inject methods or the worker factory. View models come
 * from a view model component that makes a fresh instance on each request but wires it to the same
 * singletons. Components nest as singleton, retained, activity, fragment, each handing the
 * singleton and retained components down, while the service component hangs directly off the
 * singleton.
 */
package com.garrefen.user;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.api.LocationRepository;
import app.api.MapApi;
import app.api.OrderService;
import app.api.RemoteRepository;
import app.api.UploadApi;
import app.api.UploadRepository;
import app.api.UploadService;
import app.gateway.DataGateway;
import app.gateway.PartnerChildApi;
import app.gateway.UserApi;
import app.injection.DeviceModule;
import app.injection.NetworkModule;
import app.injection.ProvideRetrofitFactory;
import app.injection.SavedPlacesAdapter;
import app.injection.ServiceModule;
import app.repository.EmployeeRepository;
import app.repository.OrderFacade;
import app.repository.UserOrderRepository;
import app.repository.UserRepository;
import app.task.AppExecutors;
import app.userdata.FavoriteDriverCache;

import com.garrefen.library.cache.CacheManager;
import com.garrefen.user.service.OrderTrackingWorker;
import com.garrefen.userauth.UploadAndroidIdWorker;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import flow.DefaultDispatcherProvider;
import flow.DispatcherProvider;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The app's Dagger component, as Hilt generates it for App: the singleton graph of the network and
 * service modules, the cache database, the repositories and the worker factory; and the retained,
 * activity, fragment, view model and service components that fill the screens' fields through their
 * field injectors and build the view models that the screens ask for.
 */
public final class DaggerUserComponent {
  /**
   * Returns a new, empty Builder. Only appModule has to be supplied before build; the four other
   * modules are filled in with defaults.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules for one singleton component. Only appModule has a setter, so module0 to
   * module3 are always null until build creates them with their no-argument constructors. Calling
   * build twice on one Builder reuses those same module objects but returns two separate
   * components, each with its own set of singletons, including its own cache database object.
   */
  public static final class Builder {
    private NetworkModule module0;

    private ServiceModule module1;

    private DeviceModule module2;

    private AppConfigModule module3;

    private dagger.hilt.android.internal.modules.ApplicationContextModule appModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException at once on a null module, so a missing context
     * fails here rather than on the first binding that asks for context().
     */
    public Builder appModule(dagger.hilt.android.internal.modules.ApplicationContextModule appModule) {
      this.appModule=dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Fills each unset module with a default before checking appModule. If appModule was never
     * set, checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule.
     * No binding is built here: the new component only wraps providers, so the network stack and
     * the database are created on first use.
     */
    public AppSingletonComponent build() {
      if(module0 == null) {
        this.module0=new NetworkModule();
      }
      if(module1 == null) {
        this.module1=new ServiceModule();
      }
      if(module2 == null) {
        this.module2=new DeviceModule();
      }
      if(module3 == null) {
        this.module3=new AppConfigModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      return new UserComponentImpl(module0, module1, module2, module3, appModule);
    }
  }

  /**
   * The singleton-scoped component. It keeps the five modules and an array of cached providers,
   * and every accessor below reads through get(id). Nested builders receive this instance, so
   * activities, fragments, view models, services and workers all draw on one shared set of
   * repositories and APIs.
   */
  private static final class UserComponentImpl extends AppSingletonComponent {
    private final NetworkModule module0;

    private final ServiceModule module1;

    private final DeviceModule module2;

    private final AppConfigModule module3;

    private final dagger.hilt.android.internal.modules.ApplicationContextModule appModule;

    /**
     * A self-reference under a stable name, handed to every nested builder and provider so that
     * each of them reaches the same singleton component.
     */
    private final UserComponentImpl userComponentImpl = this;

    /**
     * One slot per binding id, 0 to 21. A slot's index must equal the id that the matching
     * accessor passes to get and the case in SwitchingProvider that builds it.
     */
    private final dagger.internal.Provider<?>[] providers = new dagger.internal.Provider<?>[PROVIDER_COUNT];

    private UserComponentImpl(NetworkModule module0, ServiceModule module1, DeviceModule module2,
        AppConfigModule module3, dagger.hilt.android.internal.modules.ApplicationContextModule appModule) {
      this.module0=module0;
      this.module1=module1;
      this.module2=module2;
      this.module3=module3;
      this.appModule=appModule;
      // Wraps each id's SwitchingProvider in DoubleCheck, which builds the value on the first get,
      // caches it, and returns the cached instance from then on. Its locking makes concurrent
      // first calls from several threads yield one instance. The loop creates no binding, so
      // building the component stays cheap.
      for (int id = 0; id < PROVIDER_COUNT; id++) {
        providers[id] = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Object>(userComponentImpl, id));
      }
    }

    @SuppressWarnings("unchecked")
    private <T> T get(int id) {
      // The cast is unchecked, so the type an accessor declares must match what its case builds.
      // For example, gson() calls get(0), and case 0 returns a Gson. If an accessor pointed at the
      // wrong id, the mismatch would surface as a ClassCastException where the accessor's result
      // is used, not here.
      return (T) providers[id].get();
    }

    Context context() {
      // Not cached: every call asks the module again. Cases 1, 9, 20 and 21 use it, so the
      // Retrofit config, the database, DataGateway and the image cropper all receive the
      // application context, never an activity.
      return dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
    }

    /**
     * Each accessor is one cached binding, numbered in order from 0 for Gson to 21 for the image
     * cropper. Because of DoubleCheck, a second call to any of them returns the very same object
     * as the first.
     */
    Gson gson() { return get(0); }

    Retrofit retrofit() { return get(1); }

    UploadApi uploadApi() { return get(2); }

    UploadService uploadService() { return get(3); }

    MapApi mapApi() { return get(4); }

    OrderService orderService() { return get(5); }

    UserApi userApi() { return get(6); }

    /**
     * Two different OrderService types live in the graph: app.api.OrderService at id 5 and
     * app.gateway.OrderService at id 7. UserOrderRepository takes both, in that order, in case 15.
     */
    app.gateway.OrderService userOrderService() { return get(7); }

    PartnerChildApi partnerChildApi() { return get(8); }

    /**
     * The Room database. Cases 12, 13, 14, 15 and 18, several view models and an activity inject
     * all read it, and all of them share this one instance.
     */
    CacheManager cacheManager() { return get(9); }

    AppExecutors appExecutors() { return get(10); }

    DispatcherProvider dispatcherProvider() { return get(11); }

    FavoriteDriverCache favoriteDriverCache() { return get(12); }

    /**
     * Asking for this builds userApi, favoriteDriverCache, cacheManager, appExecutors and
     * uploadService first, if they do not exist yet, because case 13 reaches them through these
     * same accessors.
     */
    UserRepository userRepository() { return get(13); }

    LocationRepository locationRepository() { return get(14); }

    UserOrderRepository userOrderRepository() { return get(15); }

    /**
     * Worked path: orderFacade() calls get(16), and the first time DoubleCheck runs case 16. That
     * case calls userRepository(), which is get(13), which calls userApi(), which is get(6), which
     * needs retrofit(), get(1), which needs gson(), get(0). Then come locationRepository() and
     * userOrderRepository(). So one call can build more than a dozen bindings.
     */
    OrderFacade orderFacade() { return get(16); }

    RemoteRepository remoteRepository() { return get(17); }

    UploadRepository uploadRepository() { return get(18); }

    EmployeeRepository employeeRepository() { return get(19); }

    DataGateway dataGateway() { return get(20); }

    image.crop.ImageCropper imageCropper() { return get(21); }

    /**
     * Must be one more than the highest binding id. Adding a binding as id 22 without raising this
     * to 23 makes get(22) throw ArrayIndexOutOfBoundsException. Raising it without adding a case
     * 22 makes the first get(22) throw AssertionError from the default branch.
     */
    private static final int PROVIDER_COUNT = 22;

    private androidx.hilt.work.HiltWorkerFactory createWorkerFactory() {
      // Builds a new HiltWorkerFactory over a new worker map on every call. Only injectApp calls
      // it here, so one factory exists per initialize.
      return new androidx.hilt.work.HiltWorkerFactory(createWorkerMap());
    }

    private Map<String, Provider<androidx.hilt.work.WorkerAssistedFactory<? extends ListenableWorker>>> createWorkerMap() {
      // WorkManager hands HiltWorkerFactory the worker's class name, and the factory looks that
      // name up in this map. The keys must therefore equal the workers' fully qualified class
      // names exactly; renaming or moving a worker class without changing its key stops the
      // lookup. For a name that is not in the map, the factory returns null and WorkManager falls
      // back to its default worker creation.
      Provider<androidx.hilt.work.WorkerAssistedFactory<? extends ListenableWorker>> orderTracking = () -> new androidx.hilt.work.WorkerAssistedFactory<OrderTrackingWorker>() {
        @Override
        public OrderTrackingWorker create(Context context, WorkerParameters parameters) {
          // Each run builds a new worker with the shared userOrderRepository and
          // dispatcherProvider and a fresh GetETAUseCase over the shared locationRepository.
          // Resolving these singletons here can be the first use of the network stack or the
          // database.
          return new OrderTrackingWorker(context, parameters, userOrderRepository(), dispatcherProvider(), new eta.GetETAUseCase(locationRepository()));
        }
      };
      Provider<androidx.hilt.work.WorkerAssistedFactory<? extends ListenableWorker>> uploadAndroidId = () -> new androidx.hilt.work.WorkerAssistedFactory<UploadAndroidIdWorker>() {
        @Override
        public UploadAndroidIdWorker create(Context context, WorkerParameters parameters) {
          // Gets the shared userApi proxy, so it uses the same Retrofit instance, and the same
          // configuration, as the rest of the app.
          return new UploadAndroidIdWorker(context, parameters, userApi());
        }
      };
      // ImmutableMap.of throws IllegalArgumentException on duplicate keys and NullPointerException
      // on null entries, so the two names must stay distinct.
      return ImmutableMap.of(
          "com.garrefen.user.service.OrderTrackingWorker", orderTracking,
          "com.garrefen.userauth.UploadAndroidIdWorker", uploadAndroidId);
    }

    /**
     * Fills App's fields in a fixed order, and each accessor may build its whole chain on first
     * use. As a trace: appExecutors builds id 10; remoteRepository builds ids 17, 3, 1 and 0;
     * favoriteDriverCache builds 12 and 9; orderFacade builds 16, 13, 14, 15 and their needs 4, 5,
     * 6, 7 and 11. After this call, only ids 2, 8, 18, 19, 20 and 21 are still unbuilt.
     */
    private App injectApp(App instance) {
      AppInjector.injectAppExecutors(instance, appExecutors());
      AppInjector.injectBaseRepository(instance, remoteRepository());
      AppInjector.injectCacheHelper(instance, favoriteDriverCache());
      AppInjector.injectDataRepository(instance, orderFacade());
      AppInjector.injectUserApiService(instance, userApi());
      // The application receives a new HiltWorkerFactory that knows the two workers in
      // createWorkerMap.
      AppInjector.injectWorkerFactory(instance, createWorkerFactory());
      return instance;
    }

    @Override
    public void initialize(App app) {
      // Within this component, this is the only path that sets App's fields.
      injectApp(app);
    }

    @Override
    public void inject(com.garrefen.user.appwidget.FavoriteDestinationWidget receiver) {
      com.garrefen.user.appwidget.FavoriteDestinationWidgetFieldInjector.injectSecondaryRepository(receiver, orderFacade());
      com.garrefen.user.appwidget.FavoriteDestinationWidgetFieldInjector.injectLocationRepository(receiver, locationRepository());
      com.garrefen.user.appwidget.FavoriteDestinationWidgetFieldInjector.injectUserRepository(receiver, userRepository());
    }

    @Override
    public void inject(com.garrefen.user.appwidget.Widget receiver) {
      // The widget's order repository is the same userOrderRepository that WidgetService and the
      // view models receive.
      com.garrefen.user.appwidget.WidgetFieldInjector.injectOrderRepository(receiver, userOrderRepository());
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no module contributes a value, so Hilt keeps its default behaviour for
      // fragment contexts.
      return ImmutableSet.of();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new builder on every call. Each retained component built from it shares this
      // singleton component.
      return new ActivityRetainedCBuilder(userComponentImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      // Returns a new service builder on every call. Service components take their bindings
      // straight from this singleton component and skip the retained and activity layers.
      return new ServiceCBuilder(userComponentImpl);
    }

    // Builds the singleton binding selected by id.
    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final UserComponentImpl userComponentImpl;

      private final int id;

      SwitchingProvider(UserComponentImpl userComponentImpl, int id) {
        this.userComponentImpl = userComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Runs at most once per id for a given component, because only DoubleCheck calls it. Each
        // case reaches the bindings it needs through c's accessors, never by calling another case
        // directly, so shared dependencies come from the cache rather than being rebuilt.
        UserComponentImpl c = userComponentImpl;
        switch (id) {
          case 0:
            return (T) app.injection.ProvideGsonFactory.provide(c.module0);
          case 1:
            // The Retrofit instance combines module0, an app config made from module2 and the
            // application context, the cached Gson, and two values taken from module3. The
            // arguments are positional and must follow the order of
            // ProvideRetrofitFactory.provide. Every API in cases 2 to 8 is built from this one
            // Retrofit, so they all share its configuration.
            return (T) ProvideRetrofitFactory.provide(c.module0, app.injection.ProvideAppConfigFactory.provide(c.module2, c.context()), c.gson(), PrimaryKeyEncoder.encodePointer(c.module3), SecondaryKeyEncoder.encodePointer(c.module3));
          case 2:
            // Cases 2 to 5 get their services through module1's factory methods, each fed the
            // shared Retrofit, while cases 6 to 8 call Retrofit.create directly.
            return (T) app.injection.ProvideAuthServiceFactory.provide(c.module1, c.retrofit());
          case 3:
            return (T) app.injection.ProvideBookingServiceFactory.provide(c.module1, c.retrofit());
          case 4:
            return (T) app.injection.ProvideServiceFFactory.provide(c.module1, c.retrofit());
          case 5:
            return (T) app.injection.ProvideServiceGFactory.provide(c.module1, c.retrofit());
          case 6:
            // Retrofit.create makes a dynamic proxy for the interface and rejects anything that is
            // not an interface with IllegalArgumentException. Because DoubleCheck caches the
            // result, one proxy per interface serves the whole app.
            return (T) c.retrofit().create(UserApi.class);
          case 7:
            return (T) c.retrofit().create(app.gateway.OrderService.class);
          case 8:
            return (T) c.retrofit().create(PartnerChildApi.class);
          case 9:
            // The cache database, as the cache module of the first commit built it (that module is not in the tree).
            return (T) Room.databaseBuilder(c.context(), CacheManager.class, "cache.db").build();
          case 10:
            // Built with no arguments. Every repository and the App receive this one executor
            // instance.
            return (T) new AppExecutors();
          case 11:
            // One dispatcher provider, shared by UserOrderRepository and OrderTrackingWorker.
            return (T) new DefaultDispatcherProvider();
          case 12:
            // The first call here also creates the cache database through cacheManager().
            return (T) new FavoriteDriverCache(c.cacheManager());
          case 13: {
            // The repository is built first, and uploadService is assigned afterwards. Its
            // constructor therefore cannot use that field, but the field is set before DoubleCheck
            // caches the object, so every consumer receives it already filled. The field is
            // assigned from com.garrefen.user into a class in app.repository, so it has to stay
            // public.
            UserRepository repository = new UserRepository(c.userApi(), c.favoriteDriverCache(), c.cacheManager(), c.appExecutors());
            repository.uploadService = c.uploadService();
            return (T) repository;
          }
          case 14:
            return (T) new LocationRepository(c.mapApi(), c.appExecutors(), c.cacheManager(), c.gson());
          case 15:
            return (T) new UserOrderRepository(c.orderService(), c.userOrderService(), c.appExecutors(), c.cacheManager(), c.dispatcherProvider());
          case 16:
            // Combines the three main repositories. Every screen that receives orderFacade sees
            // the same three instances that it would get from the individual accessors.
            return (T) new OrderFacade(c.userRepository(), c.locationRepository(), c.userOrderRepository());
          case 17:
            return (T) new RemoteRepository(c.uploadService(), c.appExecutors());
          case 18:
            // uploadApi and this repository are used nowhere else in this component except
            // BaseChatActivity's inject, so they stay unbuilt until that screen opens.
            return (T) new UploadRepository(c.uploadApi(), c.appExecutors(), c.cacheManager());
          case 19:
            return (T) new EmployeeRepository(c.partnerChildApi(), c.appExecutors());
          case 20:
            // Needs the application context and three repositories. This is the only place in this
            // component that reads employeeRepository, so case 19, and partnerChildApi through it,
            // are built the first time DataGateway is.
            return (T) new DataGateway(c.context(), c.userRepository(), c.userOrderRepository(), c.employeeRepository());
          case 21:
            // The image cropper holds the application context, so it stays valid beyond any single
            // activity.
            return (T) new image.crop.ImageCropperImpl(c.context());
          // No id from 0 to 21 reaches this branch. It throws AssertionError only when an id is
          // given a slot without a matching case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * savedStateHandleHolder must be set before build, or build throws IllegalStateException.
   */
  private static final class ActivityRetainedCBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final UserComponentImpl userComponentImpl;

    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder=dagger.internal.Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public UserActivityRetainedComponentBase build() {
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(userComponentImpl);
    }
  }

  /**
   * Sits between the singleton component and activities, and its activityComponentBuilder hands
   * itself to every activity component it creates.
   */
  private static final class ActivityRetainedComponentImpl extends UserActivityRetainedComponentBase {
    private final UserComponentImpl userComponentImpl;

    /**
     * DoubleCheck around the lifecycle factory yields one ActivityRetainedLifecycle per retained
     * component, created the first time someone asks for it.
     */
    private final dagger.internal.Provider<dagger.hilt.android.ActivityRetainedLifecycle> lifecycleProvider =
        dagger.internal.DoubleCheck.provider(dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory::provideActivityRetainedLifecycle);

    private ActivityRetainedComponentImpl(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component built from here shares this retained component and, through it,
      // the same view model factory wiring.
      return new ActivityCBuilder(userComponentImpl, this);
    }
  }

  /** Hands the view models below to Hilt's default view model factory of activities and fragments. */
  private static dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory createFactoryFactory(
      UserComponentImpl userComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    // Builds a new key map and a new ViewModelCBuilder on every call, and activities and fragments
    // both call it. Hilt's factory checks keySet first: a class listed there is built through the
    // view model component, while any other class is passed to the default factory of the activity
    // or fragment.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        ViewModelCImpl.keySet(), new ViewModelCBuilder(userComponentImpl, activityRetainedComponentImpl));
  }

  /**
   * Collects what one view model component needs. Hilt sets both the handle and the lifecycle
   * before calling build.
   */
  private static final class ViewModelCBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final UserComponentImpl userComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(UserComponentImpl userComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.userComponentImpl = userComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle=dagger.internal.Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle=dagger.internal.Preconditions.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public ViewModelCImpl build() {
      // If either value is missing, checkBuilderRequirement throws IllegalStateException. Build
      // passes the SavedStateHandle on to the new component.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      return new ViewModelCImpl(userComponentImpl, savedStateHandle);
    }
  }

  /**
   * Hilt builds one of these for each view model it creates, so its SavedStateHandle belongs to
   * that single view model. The component wires all forty-nine providers, yet only the requested
   * class's provider is ever called.
   */
  private static final class ViewModelCImpl extends UserViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent {
    private final UserComponentImpl userComponentImpl;

    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These providers are not wrapped in DoubleCheck, so each get creates a new view model. Reuse
     * across configuration changes comes from the owner's ViewModelStore, not from this component.
     */
    private dagger.internal.Provider<app.booking.viewmodel.DeliveryViewModel> viewModelProvider0;

    private dagger.internal.Provider<app.booking.viewmodel.DraftOrderViewModel> viewModelProvider1;

    private dagger.internal.Provider<app.booking.viewmodel.FareAlertViewModel> viewModelProvider2;

    private dagger.internal.Provider<app.booking.viewmodel.IntercityViewModel> viewModelProvider3;

    private dagger.internal.Provider<app.booking.viewmodel.OrderViewModel> viewModelProvider4;

    private dagger.internal.Provider<app.booking.viewmodel.PaymentBindingViewModel> viewModelProvider5;

    private dagger.internal.Provider<app.booking.viewmodel.PromoViewModel> viewModelProvider6;

    private dagger.internal.Provider<app.booking.viewmodel.TierPricingViewModel> viewModelProvider7;

    private dagger.internal.Provider<app.booking.viewmodel.TruckViewModel> viewModelProvider8;

    private dagger.internal.Provider<app.booking.viewmodel.VouchersViewModel> viewModelProvider9;

    private dagger.internal.Provider<app.home.AccountVerifyViewModel> viewModelProvider10;

    private dagger.internal.Provider<app.home.HomeViewModel> viewModelProvider11;

    private dagger.internal.Provider<app.home.InAppSurveyViewModel> viewModelProvider12;

    private dagger.internal.Provider<app.home.LocationViewModel> viewModelProvider13;

    private dagger.internal.Provider<app.home.MainViewModel> viewModelProvider14;

    private dagger.internal.Provider<app.home.MoneyTransferViewModel> viewModelProvider15;

    private dagger.internal.Provider<app.home.OrderSearchViewModel> viewModelProvider16;

    private dagger.internal.Provider<app.home.PaymentViewModel> viewModelProvider17;

    private dagger.internal.Provider<app.home.RatingViewModel> viewModelProvider18;

    private dagger.internal.Provider<app.home.ReportLocationViewModel> viewModelProvider19;

    private dagger.internal.Provider<app.home.UserViewModel> viewModelProvider20;

    private dagger.internal.Provider<app.home.viewmodel.DynamicHomeViewModel> viewModelProvider21;

    private dagger.internal.Provider<app.home.viewmodel.OrderInProcessingViewModel> viewModelProvider22;

    private dagger.internal.Provider<app.order.route.OrderEditViewModel> viewModelProvider23;

    private dagger.internal.Provider<app.order.route.ReimbursementViewModel> viewModelProvider24;

    private dagger.internal.Provider<app.order.route.TipViewModel> viewModelProvider25;

    private dagger.internal.Provider<app.order.route.TrackingDriverViewModel> viewModelProvider26;

    private dagger.internal.Provider<app.prebooking.currency.CurrencyInputSuggestionViewModel> viewModelProvider27;

    private dagger.internal.Provider<app.userprofile.setting.SettingViewModel> viewModelProvider28;

    private dagger.internal.Provider<app.viewmodel.LatestLocationViewModel> viewModelProvider29;

    private dagger.internal.Provider<app.viewmodel.NearbyDriversViewModel> viewModelProvider30;

    private dagger.internal.Provider<app.viewmodel.UserWebViewViewModel> viewModelProvider31;

    private dagger.internal.Provider<com.garrefen.user.balance.bank.BankRefreshViewModel> viewModelProvider32;

    private dagger.internal.Provider<com.garrefen.user.balance.bank.BankViewModel> viewModelProvider33;

    private dagger.internal.Provider<com.garrefen.user.balance.bank.add.BankListViewModel> viewModelProvider34;

    private dagger.internal.Provider<com.garrefen.user.map.LocationOnMapViewModel> viewModelProvider35;

    private dagger.internal.Provider<com.garrefen.user.onboarding.OnboardingViewModel> viewModelProvider36;

    private dagger.internal.Provider<com.garrefen.user.subscription.SubscriptionViewModel> viewModelProvider37;

    private dagger.internal.Provider<com.garrefen.userpostbooking.cancel.CancelOrderViewModel> viewModelProvider38;

    private dagger.internal.Provider<com.garrefen.userprofile.category.UserCategoryViewModel> viewModelProvider39;

    private dagger.internal.Provider<com.garrefen.userprofile.profile.ProfileViewModel> viewModelProvider40;

    private dagger.internal.Provider<com.garrefen.userprofile.verification.EKYCViewModel> viewModelProvider41;

    private dagger.internal.Provider<com.garrefen.userprofile.verification.VerifyBusinessFormViewModel> viewModelProvider42;

    private dagger.internal.Provider<com.garrefen.userprofile.verification.VerifyBusinessViewModel> viewModelProvider43;

    /**
     * Fields 44 to 47 and 60 are declared out of numeric order. What matters is that each field is
     * given the same id in initialize and has a matching case in SwitchingProvider.get.
     */
    private dagger.internal.Provider<app.order.route.OrderDetailViewModel> viewModelProvider44;
    private dagger.internal.Provider<app.viewmodel.PaymentViewModel> viewModelProvider45;
    private dagger.internal.Provider<com.garrefen.user.searchaddress.SearchAddressViewModel> viewModelProvider47;

    private dagger.internal.Provider<app.booking.viewmodel.OrderFormViewModel> viewModelProvider46;
    private dagger.internal.Provider<editprofile.EditViewModel> viewModelProvider60;

    private ViewModelCImpl(UserComponentImpl userComponentImpl, SavedStateHandle savedStateHandleParam) {
      this.userComponentImpl = userComponentImpl;
      this.savedStateHandle = savedStateHandleParam;
      // initialize only creates providers and builds no view model, so the cost of a component is
      // just these small provider objects.
      initialize();
    }

    private void initialize() {
      // Each provider receives both components. The view model component is needed because case 8
      // reads its SavedStateHandle when the view model is built.
      this.viewModelProvider0 = new SwitchingProvider<app.booking.viewmodel.DeliveryViewModel>(userComponentImpl, viewModelCImpl, 0);
      this.viewModelProvider1 = new SwitchingProvider<app.booking.viewmodel.DraftOrderViewModel>(userComponentImpl, viewModelCImpl, 1);
      this.viewModelProvider2 = new SwitchingProvider<app.booking.viewmodel.FareAlertViewModel>(userComponentImpl, viewModelCImpl, 2);
      this.viewModelProvider3 = new SwitchingProvider<app.booking.viewmodel.IntercityViewModel>(userComponentImpl, viewModelCImpl, 3);
      this.viewModelProvider4 = new SwitchingProvider<app.booking.viewmodel.OrderViewModel>(userComponentImpl, viewModelCImpl, 4);
      this.viewModelProvider5 = new SwitchingProvider<app.booking.viewmodel.PaymentBindingViewModel>(userComponentImpl, viewModelCImpl, 5);
      this.viewModelProvider6 = new SwitchingProvider<app.booking.viewmodel.PromoViewModel>(userComponentImpl, viewModelCImpl, 6);
      this.viewModelProvider7 = new SwitchingProvider<app.booking.viewmodel.TierPricingViewModel>(userComponentImpl, viewModelCImpl, 7);
      this.viewModelProvider8 = new SwitchingProvider<app.booking.viewmodel.TruckViewModel>(userComponentImpl, viewModelCImpl, 8);
      this.viewModelProvider9 = new SwitchingProvider<app.booking.viewmodel.VouchersViewModel>(userComponentImpl, viewModelCImpl, 9);
      this.viewModelProvider10 = new SwitchingProvider<app.home.AccountVerifyViewModel>(userComponentImpl, viewModelCImpl, 10);
      this.viewModelProvider11 = new SwitchingProvider<app.home.HomeViewModel>(userComponentImpl, viewModelCImpl, 11);
      this.viewModelProvider12 = new SwitchingProvider<app.home.InAppSurveyViewModel>(userComponentImpl, viewModelCImpl, 12);
      this.viewModelProvider13 = new SwitchingProvider<app.home.LocationViewModel>(userComponentImpl, viewModelCImpl, 13);
      this.viewModelProvider14 = new SwitchingProvider<app.home.MainViewModel>(userComponentImpl, viewModelCImpl, 14);
      this.viewModelProvider15 = new SwitchingProvider<app.home.MoneyTransferViewModel>(userComponentImpl, viewModelCImpl, 15);
      this.viewModelProvider16 = new SwitchingProvider<app.home.OrderSearchViewModel>(userComponentImpl, viewModelCImpl, 16);
      this.viewModelProvider17 = new SwitchingProvider<app.home.PaymentViewModel>(userComponentImpl, viewModelCImpl, 17);
      this.viewModelProvider18 = new SwitchingProvider<app.home.RatingViewModel>(userComponentImpl, viewModelCImpl, 18);
      this.viewModelProvider19 = new SwitchingProvider<app.home.ReportLocationViewModel>(userComponentImpl, viewModelCImpl, 19);
      this.viewModelProvider20 = new SwitchingProvider<app.home.UserViewModel>(userComponentImpl, viewModelCImpl, 20);
      this.viewModelProvider21 = new SwitchingProvider<app.home.viewmodel.DynamicHomeViewModel>(userComponentImpl, viewModelCImpl, 21);
      this.viewModelProvider22 = new SwitchingProvider<app.home.viewmodel.OrderInProcessingViewModel>(userComponentImpl, viewModelCImpl, 22);
      this.viewModelProvider23 = new SwitchingProvider<app.order.route.OrderEditViewModel>(userComponentImpl, viewModelCImpl, 23);
      this.viewModelProvider24 = new SwitchingProvider<app.order.route.ReimbursementViewModel>(userComponentImpl, viewModelCImpl, 24);
      this.viewModelProvider25 = new SwitchingProvider<app.order.route.TipViewModel>(userComponentImpl, viewModelCImpl, 25);
      this.viewModelProvider26 = new SwitchingProvider<app.order.route.TrackingDriverViewModel>(userComponentImpl, viewModelCImpl, 26);
      this.viewModelProvider27 = new SwitchingProvider<app.prebooking.currency.CurrencyInputSuggestionViewModel>(userComponentImpl, viewModelCImpl, 27);
      this.viewModelProvider28 = new SwitchingProvider<app.userprofile.setting.SettingViewModel>(userComponentImpl, viewModelCImpl, 28);
      this.viewModelProvider29 = new SwitchingProvider<app.viewmodel.LatestLocationViewModel>(userComponentImpl, viewModelCImpl, 29);
      this.viewModelProvider30 = new SwitchingProvider<app.viewmodel.NearbyDriversViewModel>(userComponentImpl, viewModelCImpl, 30);
      this.viewModelProvider31 = new SwitchingProvider<app.viewmodel.UserWebViewViewModel>(userComponentImpl, viewModelCImpl, 31);
      this.viewModelProvider32 = new SwitchingProvider<com.garrefen.user.balance.bank.BankRefreshViewModel>(userComponentImpl, viewModelCImpl, 32);
      this.viewModelProvider33 = new SwitchingProvider<com.garrefen.user.balance.bank.BankViewModel>(userComponentImpl, viewModelCImpl, 33);
      this.viewModelProvider34 = new SwitchingProvider<com.garrefen.user.balance.bank.add.BankListViewModel>(userComponentImpl, viewModelCImpl, 34);
      this.viewModelProvider35 = new SwitchingProvider<com.garrefen.user.map.LocationOnMapViewModel>(userComponentImpl, viewModelCImpl, 35);
      this.viewModelProvider36 = new SwitchingProvider<com.garrefen.user.onboarding.OnboardingViewModel>(userComponentImpl, viewModelCImpl, 36);
      this.viewModelProvider37 = new SwitchingProvider<com.garrefen.user.subscription.SubscriptionViewModel>(userComponentImpl, viewModelCImpl, 37);
      this.viewModelProvider38 = new SwitchingProvider<com.garrefen.userpostbooking.cancel.CancelOrderViewModel>(userComponentImpl, viewModelCImpl, 38);
      this.viewModelProvider39 = new SwitchingProvider<com.garrefen.userprofile.category.UserCategoryViewModel>(userComponentImpl, viewModelCImpl, 39);
      this.viewModelProvider40 = new SwitchingProvider<com.garrefen.userprofile.profile.ProfileViewModel>(userComponentImpl, viewModelCImpl, 40);
      this.viewModelProvider41 = new SwitchingProvider<com.garrefen.userprofile.verification.EKYCViewModel>(userComponentImpl, viewModelCImpl, 41);
      this.viewModelProvider42 = new SwitchingProvider<com.garrefen.userprofile.verification.VerifyBusinessFormViewModel>(userComponentImpl, viewModelCImpl, 42);
      this.viewModelProvider43 = new SwitchingProvider<com.garrefen.userprofile.verification.VerifyBusinessViewModel>(userComponentImpl, viewModelCImpl, 43);
      this.viewModelProvider44 = new SwitchingProvider<app.order.route.OrderDetailViewModel>(userComponentImpl, viewModelCImpl, 44);
      this.viewModelProvider45 = new SwitchingProvider<app.viewmodel.PaymentViewModel>(userComponentImpl, viewModelCImpl, 45);
      this.viewModelProvider46 = new SwitchingProvider<app.booking.viewmodel.OrderFormViewModel>(userComponentImpl, viewModelCImpl, 46);
      this.viewModelProvider47 = new SwitchingProvider<com.garrefen.user.searchaddress.SearchAddressViewModel>(userComponentImpl, viewModelCImpl, 47);
      this.viewModelProvider60 = new SwitchingProvider<editprofile.EditViewModel>(userComponentImpl, viewModelCImpl, 60);
    }

    /** The view models this component builds, by class name: Hilt's factory asks it only for these. */
    static Map<Class<?>, Boolean> keySet() {
      // LazyClassKeyMap keys the map by class name and turns a name into a Class only at lookup,
      // so listing a view model here does not load its class. Each name must equal Class.getName()
      // exactly. This set must list the same forty-nine names as getHiltViewModelMap: a class
      // missing here is sent to the default factory, which cannot supply constructor arguments.
      return dagger.internal.LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builder()
          .put("app.booking.viewmodel.DeliveryViewModel", Boolean.TRUE)
          .put("editprofile.EditViewModel", Boolean.TRUE)
          .put("app.booking.viewmodel.DraftOrderViewModel", Boolean.TRUE)
          .put("app.booking.viewmodel.FareAlertViewModel", Boolean.TRUE)
          .put("app.booking.viewmodel.IntercityViewModel", Boolean.TRUE)
          .put("app.booking.viewmodel.OrderFormViewModel", Boolean.TRUE)
          .put("app.booking.viewmodel.OrderViewModel", Boolean.TRUE)
          .put("app.booking.viewmodel.PaymentBindingViewModel", Boolean.TRUE)
          .put("app.booking.viewmodel.PromoViewModel", Boolean.TRUE)
          .put("app.booking.viewmodel.TierPricingViewModel", Boolean.TRUE)
          .put("app.booking.viewmodel.TruckViewModel", Boolean.TRUE)
          .put("app.booking.viewmodel.VouchersViewModel", Boolean.TRUE)
          .put("app.home.AccountVerifyViewModel", Boolean.TRUE)
          .put("app.home.HomeViewModel", Boolean.TRUE)
          .put("app.home.InAppSurveyViewModel", Boolean.TRUE)
          .put("app.home.LocationViewModel", Boolean.TRUE)
          .put("app.home.MainViewModel", Boolean.TRUE)
          .put("app.home.MoneyTransferViewModel", Boolean.TRUE)
          .put("app.home.OrderSearchViewModel", Boolean.TRUE)
          .put("app.home.PaymentViewModel", Boolean.TRUE)
          .put("app.home.RatingViewModel", Boolean.TRUE)
          .put("app.home.ReportLocationViewModel", Boolean.TRUE)
          .put("app.home.UserViewModel", Boolean.TRUE)
          .put("app.home.viewmodel.DynamicHomeViewModel", Boolean.TRUE)
          .put("app.home.viewmodel.OrderInProcessingViewModel", Boolean.TRUE)
          .put("app.order.route.OrderDetailViewModel", Boolean.TRUE)
          .put("app.order.route.OrderEditViewModel", Boolean.TRUE)
          .put("app.order.route.ReimbursementViewModel", Boolean.TRUE)
          .put("app.order.route.TipViewModel", Boolean.TRUE)
          .put("app.order.route.TrackingDriverViewModel", Boolean.TRUE)
          .put("app.prebooking.currency.CurrencyInputSuggestionViewModel", Boolean.TRUE)
          .put("app.userprofile.setting.SettingViewModel", Boolean.TRUE)
          .put("app.viewmodel.LatestLocationViewModel", Boolean.TRUE)
          .put("app.viewmodel.NearbyDriversViewModel", Boolean.TRUE)
          .put("app.viewmodel.PaymentViewModel", Boolean.TRUE)
          .put("app.viewmodel.UserWebViewViewModel", Boolean.TRUE)
          .put("com.garrefen.user.balance.bank.BankRefreshViewModel", Boolean.TRUE)
          .put("com.garrefen.user.balance.bank.BankViewModel", Boolean.TRUE)
          .put("com.garrefen.user.balance.bank.add.BankListViewModel", Boolean.TRUE)
          .put("com.garrefen.user.map.LocationOnMapViewModel", Boolean.TRUE)
          .put("com.garrefen.user.onboarding.OnboardingViewModel", Boolean.TRUE)
          .put("com.garrefen.user.searchaddress.SearchAddressViewModel", Boolean.TRUE)
          .put("com.garrefen.user.subscription.SubscriptionViewModel", Boolean.TRUE)
          .put("com.garrefen.userpostbooking.cancel.CancelOrderViewModel", Boolean.TRUE)
          .put("com.garrefen.userprofile.category.UserCategoryViewModel", Boolean.TRUE)
          .put("com.garrefen.userprofile.profile.ProfileViewModel", Boolean.TRUE)
          .put("com.garrefen.userprofile.verification.EKYCViewModel", Boolean.TRUE)
          .put("com.garrefen.userprofile.verification.VerifyBusinessFormViewModel", Boolean.TRUE)
          .put("com.garrefen.userprofile.verification.VerifyBusinessViewModel", Boolean.TRUE)
          .build());
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // Builds a new map on every call and maps each name to its provider field. Similar simple
      // names stay distinct keys: app.home.PaymentViewModel resolves to provider 17, while
      // app.viewmodel.PaymentViewModel resolves to provider 45. The raw cast lets typed providers
      // sit in a map of Provider<ViewModel>.
      return dagger.internal.LazyClassKeyMap.of(ImmutableMap.<String, Provider<ViewModel>>builder()
          .put("app.booking.viewmodel.DeliveryViewModel", ((Provider) (viewModelProvider0)))
          .put("editprofile.EditViewModel", ((Provider) (viewModelProvider60)))
          .put("app.booking.viewmodel.DraftOrderViewModel", ((Provider) (viewModelProvider1)))
          .put("app.booking.viewmodel.FareAlertViewModel", ((Provider) (viewModelProvider2)))
          .put("app.booking.viewmodel.IntercityViewModel", ((Provider) (viewModelProvider3)))
          .put("app.booking.viewmodel.OrderFormViewModel", ((Provider) (viewModelProvider46)))
          .put("app.booking.viewmodel.OrderViewModel", ((Provider) (viewModelProvider4)))
          .put("app.booking.viewmodel.PaymentBindingViewModel", ((Provider) (viewModelProvider5)))
          .put("app.booking.viewmodel.PromoViewModel", ((Provider) (viewModelProvider6)))
          .put("app.booking.viewmodel.TierPricingViewModel", ((Provider) (viewModelProvider7)))
          .put("app.booking.viewmodel.TruckViewModel", ((Provider) (viewModelProvider8)))
          .put("app.booking.viewmodel.VouchersViewModel", ((Provider) (viewModelProvider9)))
          .put("app.home.AccountVerifyViewModel", ((Provider) (viewModelProvider10)))
          .put("app.home.HomeViewModel", ((Provider) (viewModelProvider11)))
          .put("app.home.InAppSurveyViewModel", ((Provider) (viewModelProvider12)))
          .put("app.home.LocationViewModel", ((Provider) (viewModelProvider13)))
          .put("app.home.MainViewModel", ((Provider) (viewModelProvider14)))
          .put("app.home.MoneyTransferViewModel", ((Provider) (viewModelProvider15)))
          .put("app.home.OrderSearchViewModel", ((Provider) (viewModelProvider16)))
          .put("app.home.PaymentViewModel", ((Provider) (viewModelProvider17)))
          .put("app.home.RatingViewModel", ((Provider) (viewModelProvider18)))
          .put("app.home.ReportLocationViewModel", ((Provider) (viewModelProvider19)))
          .put("app.home.UserViewModel", ((Provider) (viewModelProvider20)))
          .put("app.home.viewmodel.DynamicHomeViewModel", ((Provider) (viewModelProvider21)))
          .put("app.home.viewmodel.OrderInProcessingViewModel", ((Provider) (viewModelProvider22)))
          .put("app.order.route.OrderDetailViewModel", ((Provider) (viewModelProvider44)))
          .put("app.order.route.OrderEditViewModel", ((Provider) (viewModelProvider23)))
          .put("app.order.route.ReimbursementViewModel", ((Provider) (viewModelProvider24)))
          .put("app.order.route.TipViewModel", ((Provider) (viewModelProvider25)))
          .put("app.order.route.TrackingDriverViewModel", ((Provider) (viewModelProvider26)))
          .put("app.prebooking.currency.CurrencyInputSuggestionViewModel", ((Provider) (viewModelProvider27)))
          .put("app.userprofile.setting.SettingViewModel", ((Provider) (viewModelProvider28)))
          .put("app.viewmodel.LatestLocationViewModel", ((Provider) (viewModelProvider29)))
          .put("app.viewmodel.NearbyDriversViewModel", ((Provider) (viewModelProvider30)))
          .put("app.viewmodel.PaymentViewModel", ((Provider) (viewModelProvider45)))
          .put("app.viewmodel.UserWebViewViewModel", ((Provider) (viewModelProvider31)))
          .put("com.garrefen.user.balance.bank.BankRefreshViewModel", ((Provider) (viewModelProvider32)))
          .put("com.garrefen.user.balance.bank.BankViewModel", ((Provider) (viewModelProvider33)))
          .put("com.garrefen.user.balance.bank.add.BankListViewModel", ((Provider) (viewModelProvider34)))
          .put("com.garrefen.user.map.LocationOnMapViewModel", ((Provider) (viewModelProvider35)))
          .put("com.garrefen.user.onboarding.OnboardingViewModel", ((Provider) (viewModelProvider36)))
          .put("com.garrefen.user.searchaddress.SearchAddressViewModel", ((Provider) (viewModelProvider47)))
          .put("com.garrefen.user.subscription.SubscriptionViewModel", ((Provider) (viewModelProvider37)))
          .put("com.garrefen.userpostbooking.cancel.CancelOrderViewModel", ((Provider) (viewModelProvider38)))
          .put("com.garrefen.userprofile.category.UserCategoryViewModel", ((Provider) (viewModelProvider39)))
          .put("com.garrefen.userprofile.profile.ProfileViewModel", ((Provider) (viewModelProvider40)))
          .put("com.garrefen.userprofile.verification.EKYCViewModel", ((Provider) (viewModelProvider41)))
          .put("com.garrefen.userprofile.verification.VerifyBusinessFormViewModel", ((Provider) (viewModelProvider42)))
          .put("com.garrefen.userprofile.verification.VerifyBusinessViewModel", ((Provider) (viewModelProvider43)))
          .build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // An empty map: no view model here is built through assisted injection, so every one comes
      // from getHiltViewModelMap.
      return ImmutableMap.of();
    }

    // Creates the view model selected by id.
    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final UserComponentImpl userComponentImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(UserComponentImpl userComponentImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.userComponentImpl = userComponentImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Creates a new view model on each call. Repositories and APIs come from the cached
        // singletons, while the use case objects are built fresh for each view model and shared
        // with nothing else. Ids 48 to 59 have no provider, so only the listed cases can be
        // reached.
        switch (id) {
          case 0:
            // The four userOrderRepository() calls all return the same cached object, so every use
            // case and the view model share one repository. Two view models of this class likewise
            // share it.
            return (T) new app.booking.viewmodel.DeliveryViewModel(userComponentImpl.userOrderRepository(), userComponentImpl.locationRepository(), userComponentImpl.userRepository(), new app.domain.OrderSuggestionUseCase(userComponentImpl.cacheManager(), userComponentImpl.userOrderRepository()), new app.domain.GetPackageSizeDefinitions(userComponentImpl.cacheManager(), userComponentImpl.userOrderRepository()), new app.domain.SearchItemDescriptionsUseCase(userComponentImpl.userOrderRepository()));
          case 1:
            return (T) new app.booking.viewmodel.DraftOrderViewModel(userComponentImpl.userOrderRepository());
          case 2:
            return (T) new app.booking.viewmodel.FareAlertViewModel(userComponentImpl.userRepository());
          case 3:
            // The image cropper is the singleton from id 21, so this view model and others that
            // take it use one instance.
            return (T) new app.booking.viewmodel.IntercityViewModel(userComponentImpl.locationRepository(), userComponentImpl.userRepository(), userComponentImpl.userOrderRepository(), new app.domain.ServiceProviderListUseCase(userComponentImpl.userOrderRepository(), userComponentImpl.cacheManager()), userComponentImpl.imageCropper());
          case 4:
            return (T) new app.booking.viewmodel.OrderViewModel(userComponentImpl.userOrderRepository(), userComponentImpl.locationRepository(), userComponentImpl.userRepository(), new app.domain.ServiceProviderListUseCase(userComponentImpl.userOrderRepository(), userComponentImpl.cacheManager()));
          case 5:
            return (T) new app.booking.viewmodel.PaymentBindingViewModel(userComponentImpl.userRepository());
          case 6:
            return (T) new app.booking.viewmodel.PromoViewModel(userComponentImpl.userApi(), userComponentImpl.favoriteDriverCache());
          case 7:
            return (T) new app.booking.viewmodel.TierPricingViewModel();
          case 8:
            // Of all the view models here, only this one takes the SavedStateHandle, which is the
            // handle that build gave to this very view model's component.
            return (T) new app.booking.viewmodel.TruckViewModel(userComponentImpl.userOrderRepository(), userComponentImpl.locationRepository(), userComponentImpl.userRepository(), new app.domain.ServiceProviderListUseCase(userComponentImpl.userOrderRepository(), userComponentImpl.cacheManager()), new app.domain.TrendingItemDescriptionsUseCase(userComponentImpl.userOrderRepository()), new app.domain.SearchItemDescriptionsUseCase(userComponentImpl.userOrderRepository()), new app.domain.GetOrderBillableWeightUseCase(userComponentImpl.userOrderRepository()), viewModelCImpl.savedStateHandle);
          case 9:
            // The user phone is read from the App instance at the moment the view model is built
            // and passed in as a value. The VoucherRepository is not a binding of this component:
            // each VouchersViewModel receives its own, built over the shared uploadService,
            // appExecutors, userApi and favoriteDriverCache.
            return (T) new app.booking.viewmodel.VouchersViewModel(App.getInstance().getUserPhone(), userComponentImpl.userRepository(), new app.booking.viewmodel.VoucherRepository(userComponentImpl.uploadService(), userComponentImpl.appExecutors(), userComponentImpl.userApi(), userComponentImpl.favoriteDriverCache()), userComponentImpl.userOrderRepository());
          case 10:
            // Builds six separate use cases over shared repositories, four of them on
            // userRepository, and also passes userRepository itself and the shared image cropper.
            return (T) new app.home.AccountVerifyViewModel(new app.domain.UserProfileUseCase(userComponentImpl.userRepository()), new app.domain.CategoryListUseCase(userComponentImpl.userRepository()), new app.domain.UploadDocumentUseCase(userComponentImpl.remoteRepository()), new app.domain.VerifyAccountUseCase(userComponentImpl.userRepository()), new app.domain.UploadEkycDocumentUseCase(userComponentImpl.userRepository()), new app.domain.VerifyEkycDocumentsUseCase(userComponentImpl.userRepository()), userComponentImpl.imageCropper(), userComponentImpl.userRepository());
          case 11:
            return (T) new app.home.HomeViewModel(userComponentImpl.userRepository(), userComponentImpl.userOrderRepository(), userComponentImpl.cacheManager());
          case 12:
            return (T) new app.home.InAppSurveyViewModel(userComponentImpl.userRepository());
          case 13:
            return (T) new app.home.LocationViewModel(userComponentImpl.userRepository());
          case 14:
            return (T) new app.home.MainViewModel(userComponentImpl.userRepository(), userComponentImpl.userOrderRepository());
          case 15:
            // Each MoneyTransferViewModel receives its own FileUploader. OrderNoteDialogFragment's
            // inject builds another one from the same two repositories.
            return (T) new app.home.MoneyTransferViewModel(new app.config2.FileUploader(userComponentImpl.locationRepository(), userComponentImpl.userRepository()));
          case 16:
            return (T) new app.home.OrderSearchViewModel(userComponentImpl.userOrderRepository());
          case 17:
            return (T) new app.home.PaymentViewModel(userComponentImpl.userRepository());
          case 18:
            return (T) new app.home.RatingViewModel(userComponentImpl.userRepository());
          case 19:
            return (T) new app.home.ReportLocationViewModel(userComponentImpl.userRepository(), userComponentImpl.locationRepository(), userComponentImpl.imageCropper());
          case 20:
            return (T) new app.home.UserViewModel(userComponentImpl.userRepository());
          case 21:
            // Nine dependencies, with six use cases and the announcement timestamp store created
            // new. GetValidSubscriptions is also built in case 37, but the two view models receive
            // separate instances.
            return (T) new app.home.viewmodel.DynamicHomeViewModel(userComponentImpl.userRepository(), userComponentImpl.orderFacade(), new app.domain.ServiceProviderListUseCase(userComponentImpl.userOrderRepository(), userComponentImpl.cacheManager()), new app.domain.UpdateCategoryUseCase(userComponentImpl.userRepository()), new app.domain.GetPackageSizeDefinitions(userComponentImpl.cacheManager(), userComponentImpl.userOrderRepository()), new app.domain.TrendingItemDescriptionsUseCase(userComponentImpl.userOrderRepository()), new usercore.announcement.CountUnreadAnnouncementUseCase(userComponentImpl.userRepository()), new usercore.announcement.AnnouncementTimestampStore(), new subscriptions.GetValidSubscriptions(userComponentImpl.userRepository(), userComponentImpl.cacheManager()));
          case 22:
            return (T) new app.home.viewmodel.OrderInProcessingViewModel(userComponentImpl.userOrderRepository());
          case 23:
            return (T) new app.order.route.OrderEditViewModel(userComponentImpl.orderFacade(), userComponentImpl.userOrderRepository());
          case 24:
            return (T) new app.order.route.ReimbursementViewModel(userComponentImpl.userOrderRepository(), userComponentImpl.userRepository());
          case 25:
            return (T) new app.order.route.TipViewModel(userComponentImpl.userRepository());
          case 26:
            return (T) new app.order.route.TrackingDriverViewModel(userComponentImpl.orderFacade(), userComponentImpl.userOrderRepository());
          case 27:
            return (T) new app.prebooking.currency.CurrencyInputSuggestionViewModel();
          case 28:
            return (T) new app.userprofile.setting.SettingViewModel(userComponentImpl.userRepository(), userComponentImpl.userOrderRepository(), userComponentImpl.cacheManager());
          case 29:
            return (T) new app.viewmodel.LatestLocationViewModel(userComponentImpl.locationRepository(), userComponentImpl.orderFacade(), new location.city.CheckSameCityUseCase(userComponentImpl.locationRepository()));
          case 30:
            return (T) new app.viewmodel.NearbyDriversViewModel(userComponentImpl.userOrderRepository(), userComponentImpl.remoteRepository());
          case 31:
            return (T) new app.viewmodel.UserWebViewViewModel(new app.domain.RefreshTokenUseCase(userComponentImpl.userApi()));
          case 32:
            return (T) new com.garrefen.user.balance.bank.BankRefreshViewModel(userComponentImpl.userRepository());
          case 33:
            return (T) new com.garrefen.user.balance.bank.BankViewModel(userComponentImpl.userRepository());
          case 34:
            return (T) new com.garrefen.user.balance.bank.add.BankListViewModel(userComponentImpl.userRepository());
          case 35:
            return (T) new com.garrefen.user.map.LocationOnMapViewModel(userComponentImpl.orderFacade());
          case 36:
            return (T) new com.garrefen.user.onboarding.OnboardingViewModel();
          case 37:
            // SubscriptionInteractors groups five subscription use cases, each built fresh over
            // the shared userRepository, and two of them also over the cache database.
            return (T) new com.garrefen.user.subscription.SubscriptionViewModel(new com.garrefen.user.subscription.SubscriptionInteractors(new subscriptions.GetValidSubscriptions(userComponentImpl.userRepository(), userComponentImpl.cacheManager()), new subscriptions.GetDetailsSubscription(userComponentImpl.userRepository(), userComponentImpl.cacheManager()), new subscriptions.GetMySubscriptionsUseCase(userComponentImpl.userRepository()), new subscriptions.GetMySubscriptionDetailUseCase(userComponentImpl.userRepository()), new subscriptions.RenewSubscription(userComponentImpl.userRepository())));
          case 38:
            return (T) new com.garrefen.userpostbooking.cancel.CancelOrderViewModel(userComponentImpl.userRepository(), userComponentImpl.orderFacade());
          case 39:
            return (T) new com.garrefen.userprofile.category.UserCategoryViewModel(userComponentImpl.userRepository());
          case 40:
            return (T) new com.garrefen.userprofile.profile.ProfileViewModel(userComponentImpl.userRepository());
          case 41:
            return (T) new com.garrefen.userprofile.verification.EKYCViewModel(userComponentImpl.userRepository(), new app.domain.VerifyAccountUseCase(userComponentImpl.userRepository()), new app.domain.UserProfileUseCase(userComponentImpl.userRepository()));
          case 42:
            return (T) new com.garrefen.userprofile.verification.VerifyBusinessFormViewModel(userComponentImpl.userRepository());
          case 43:
            return (T) new com.garrefen.userprofile.verification.VerifyBusinessViewModel(userComponentImpl.userRepository(), userComponentImpl.remoteRepository());
          case 44:
            return (T) new app.order.route.OrderDetailViewModel(userComponentImpl.orderFacade(), userComponentImpl.userRepository(), userComponentImpl.userOrderRepository());
          case 45:
            return (T) new app.viewmodel.PaymentViewModel(userComponentImpl.userRepository());
          case 46:
            // A new AnalyticsTrackerImpl is made with no arguments for each OrderFormViewModel.
            return (T) new app.booking.viewmodel.OrderFormViewModel(userComponentImpl.userOrderRepository(), userComponentImpl.locationRepository(), new app.analytics.AnalyticsTrackerImpl());
          case 47:
            return (T) new com.garrefen.user.searchaddress.SearchAddressViewModel(userComponentImpl.userRepository());
          case 60:
            return (T) new editprofile.EditViewModel(userComponentImpl.userRepository());
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * activity must be set before build, or build throws IllegalStateException.
   */
  private static final class ActivityCBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final UserComponentImpl userComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityCBuilder(UserComponentImpl userComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.userComponentImpl = userComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity=dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public UserActivityComponentBase build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(userComponentImpl, activityRetainedComponentImpl);
    }
  }

  /**
   * Each inject method writes singleton instances straight into the screen, either through that
   * screen's injector helper or by direct field assignment.
   */
  private static final class ActivityCImpl extends UserActivityComponentBase {
    private final UserComponentImpl userComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ActivityCImpl(UserComponentImpl userComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.userComponentImpl = userComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public void inject(ClientMainActivity activity) {
      // orderFacade() returns the same cached object on both calls, so injectDataRepository and
      // injectDataServiceApi give this activity one instance under two fields.
      ClientMainActivityFieldInjector.injectSettingsRepository(activity, userComponentImpl.dataGateway());
      ClientMainActivityFieldInjector.injectDataRepository(activity, userComponentImpl.orderFacade());
      ClientMainActivityFieldInjector.injectDataServiceApi(activity, userComponentImpl.orderFacade());
    }

    /**
     * An empty body sets no field. The screen can still obtain this component's view models
     * through getHiltInternalFactoryFactory.
     */
    @Override
    public void inject(FragmentActivity activity) {
    }

    @Override
    public void inject(com.garrefen.userprebooking.intercity.IntercityActivity activity) {
    }

    @Override
    public void injectRideActivity(com.garrefen.flutter_user.UserAhaRideActivity rideActivity) {
    }

    @Override
    public void inject(com.garrefen.library.WebViewActivity activity) {
    }

    @Override
    public void inject(com.garrefen.library.chat.BaseChatActivity activity) {
      // Assigned directly from another package, so adminRepository has to be a public field of
      // BaseChatActivity. The first time any chat screen opens, this builds uploadApi and the
      // upload repository.
      activity.adminRepository = userComponentImpl.uploadRepository();
    }

    @Override
    public void inject(com.garrefen.user.announcement.AnnouncementActivity activity) {
    }

    @Override
    public void inject(com.garrefen.user.apprating.AppRatingActivity activity) {
    }

    @Override
    public void inject(com.garrefen.user.apprating.ShareFeedbackActivity activity) {
    }

    @Override
    public void inject(com.garrefen.user.balance.AnnouncementDetailActivity activity) {
      // The DAO is fetched from the shared database on each injection, and the screen's two other
      // fields receive the same dataGateway and orderFacade singletons as other screens.
      com.garrefen.user.balance.AnnouncementDetailActivityFieldInjector.injectAnnouncementDao(activity, userComponentImpl.cacheManager().getAddressCache());
      com.garrefen.user.balance.AnnouncementDetailActivityFieldInjector.injectApiController(activity, userComponentImpl.dataGateway());
      com.garrefen.user.balance.AnnouncementDetailActivityFieldInjector.injectDataRepository(activity, userComponentImpl.orderFacade());
    }

    @Override
    public void inject(com.garrefen.user.balance.QRPayActivity activity) {
      com.garrefen.user.balance.QRPayActivityFieldInjector.injectApiController(activity, userComponentImpl.dataGateway());
    }

    @Override
    public void inject(com.garrefen.user.balance.SelectAmountActivity activity) {
    }

    @Override
    public void inject(com.garrefen.user.balance.UserBalanceActivity activity) {
    }

    @Override
    public void inject(com.garrefen.user.balance.WithdrawalActivity activity) {
      com.garrefen.user.balance.WithdrawalActivityFieldInjector.injectApiController(activity, userComponentImpl.dataGateway());
    }

    @Override
    public void injectBankAccountActivity(com.garrefen.user.balance.bank.BankAccountActivity bankAccountActivity) {
      // The bank account screen receives the same DataGateway as the add-bank fragment and the OTP
      // dialog.
      com.garrefen.user.balance.bank.BankAccountActivityInjections.injectRepository(bankAccountActivity, userComponentImpl.dataGateway());
    }

    @Override
    public void injectSearchBankNameActivity(com.garrefen.user.balance.bank.add.SearchBankNameActivity searchBankNameActivity) {
    }

    @Override
    public void injectFavoriteDriverActivity(com.garrefen.user.favorite.FavoriteDriverActivity favoriteDriverActivity) {
      // The same favoriteDriverCache instance is given to App, PromoViewModel, VouchersViewModel
      // and RateDriverDialog, so they all see one cache.
      com.garrefen.user.favorite.FavoriteDriverInjections.injectCacheHelper(favoriteDriverActivity, userComponentImpl.favoriteDriverCache());
      com.garrefen.user.favorite.FavoriteDriverInjections.injectDataRepository(favoriteDriverActivity, userComponentImpl.orderFacade());
    }

    @Override
    public void injectEmployeeManagerActivity(com.garrefen.user.general.EmployeeManagerActivity el) {
      com.garrefen.user.general.EmployeeManagerFieldInjector.injectEmployeeManagerDependency(el, userComponentImpl.dataGateway());
    }

    @Override
    public void injectZendeskHelpActivity(com.garrefen.user.help.ZendeskHelpActivity el) {
      com.garrefen.user.help.ZendeskHelpFieldInjector.injectZendeskHelpDependency(el, userComponentImpl.dataGateway());
    }

    @Override
    public void injectInviteFriendsActivity(com.garrefen.user.invite.InviteFriendsActivity el) {
      com.garrefen.user.invite.InviteFriendsFieldInjector.injectInviteFriendsDependency(el, userComponentImpl.orderFacade());
    }

    @Override
    public void injectRequestLocationActivity(com.garrefen.user.location.RequestLocationActivity el) {
      com.garrefen.user.location.RequestLocationFieldInjector.injectRequestLocationDependency(el, userComponentImpl.orderFacade());
    }

    @Override
    public void injectLocationOnMapsActivity(com.garrefen.user.map.LocationOnMapsActivity el) {
    }

    @Override
    public void inject(com.garrefen.user.order.history.SearchOrderHistoryActivity activity) {
    }

    @Override
    public void inject(com.garrefen.user.order.others.SelectOrderActivity activity) {
    }

    @Override
    public void inject(com.garrefen.user.payment.BankPaymentActivity activity) {
    }

    @Override
    public void inject(com.garrefen.user.payment.MoneyTransferActivity activity) {
    }

    @Override
    public void inject(com.garrefen.user.payment.UserPaymentActivity activity) {
    }

    @Override
    public void injectAccountVerifyActivity(com.garrefen.user.profile.AccountVerifyActivity accountVerifyActivity) {
    }

    @Override
    public void injectAddPlaceActivity(com.garrefen.user.searchaddress.AddPlaceActivity addPlaceActivity) {
      com.garrefen.user.searchaddress.AddPlaceActivityFieldInjector.injectAddPlacePresenter(addPlaceActivity, userComponentImpl.dataGateway());
      com.garrefen.user.searchaddress.AddPlaceActivityFieldInjector.injectAddPlaceRouter(addPlaceActivity, userComponentImpl.userRepository());
    }

    @Override
    public void injectReportLocationActivity(com.garrefen.user.searchaddress.ReportLocationActivity reportLocationActivity) {
    }

    @Override
    public void injectSavedPlacesActivity(com.garrefen.user.searchaddress.SavedPlacesActivity savedPlacesActivity) {
    }

    @Override
    public void injectSearchAddressActivity(com.garrefen.user.searchaddress.SearchAddressActivity searchAddressActivity) {
      // The three fields are assigned directly from com.garrefen.user into another package, so
      // they have to be public on SearchAddressActivity.
      searchAddressActivity.geocodeAddress = userComponentImpl.dataGateway();
      searchAddressActivity.dataRepository = userComponentImpl.orderFacade();
      searchAddressActivity.userRepository = userComponentImpl.userRepository();
    }

    @Override
    public void injectSubscriptionActivity(com.garrefen.user.subscription.SubscriptionActivity subscriptionActivity) {
    }

    @Override
    public void injectAuthenticateActivity(com.garrefen.userauth.auth.AuthenticateActivity authenticateActivity) {
    }

    @Override
    public void injectPasswordActivity(com.garrefen.userauth.password.PasswordActivity activity) {
    }

    @Override
    public void injectActivity(com.garrefen.userauth.verification.ActivatePhoneActivity activity) {
      // apiController is assigned directly across packages, so it has to be a public field of
      // ActivatePhoneActivity.
      activity.apiController = userComponentImpl.dataGateway();
    }

    @Override
    public void injectActivity(com.garrefen.usercore.NotificationActivity activity) {
    }

    @Override
    public void injectActivity(com.garrefen.userpostbooking.UpdateRouteActivity activity) {
      // A public field written straight from here, and it receives the shared orderFacade.
      activity.dataRepository = userComponentImpl.orderFacade();
    }

    @Override
    public void injectActivity(com.garrefen.userpostbooking.aharent.RentOrderDetailActivity activity) {
      // Five setters, four of which receive singletons that other screens also hold, so state in
      // them is shared with those screens.
      com.garrefen.userpostbooking.aharent.RentOrderFieldSetters.setRouteHelper(activity, userComponentImpl.dataGateway());
      com.garrefen.userpostbooking.aharent.RentOrderFieldSetters.setFareHelper(activity, userComponentImpl.orderFacade());
      com.garrefen.userpostbooking.aharent.RentOrderFieldSetters.setTrackingHelper(activity, userComponentImpl.orderFacade());
      com.garrefen.userpostbooking.aharent.RentOrderFieldSetters.setMapHelper(activity, userComponentImpl.userRepository());
      com.garrefen.userpostbooking.aharent.RentOrderFieldSetters.setPaymentHelper(activity, userComponentImpl.userOrderRepository());
    }

    @Override
    public void injectActivity(com.garrefen.userpostbooking.aharent.RentTrackingDriverActivity activity) {
    }

    @Override
    public void injectActivity(com.garrefen.userpostbooking.cancel.CancelReasonActivity activity) {
    }

    @Override
    public void injectReportActivity(com.garrefen.userpostbooking.report.ReportActivity activity) {
      com.garrefen.userpostbooking.report.ReportActivityMembersInjector.injectReportValue(activity, userComponentImpl.orderFacade());
    }

    @Override
    public void injectSafetyActivity(com.garrefen.userpostbooking.safety.SafetyActivity activity) {
      com.garrefen.userpostbooking.safety.SafetyActivityMembersInjector.injectSafetyValue(activity, userComponentImpl.orderFacade());
    }

    @Override
    public void injectTipActivity(com.garrefen.userpostbooking.tip.TipActivity activity) {
    }

    @Override
    public void injectAdditionFeeActivity(com.garrefen.userpostbooking.v2.AdditionFeeActivity activity) {
    }

    @Override
    public void injectOrderDetailActivity(com.garrefen.userpostbooking.v2.OrderDetailActivity activity) {
      com.garrefen.userpostbooking.v2.OrderDetailMembersInjector.injectApiController(activity, userComponentImpl.dataGateway());
      com.garrefen.userpostbooking.v2.OrderDetailMembersInjector.injectDataRepository(activity, userComponentImpl.orderFacade());
      // The use cases and the SenderRecipientEditor are new objects for each injection, while
      // dataGateway, orderFacade, locationRepository, userRepository and the cache database are
      // the shared singletons.
      com.garrefen.userpostbooking.v2.OrderDetailMembersInjector.injectChatUseCase(activity, new eta.GetETAUseCase(userComponentImpl.locationRepository()));
      com.garrefen.userpostbooking.v2.OrderDetailMembersInjector.injectAnalyticsUseCase(activity, new app.domain.GetFeatureBannerUseCase(userComponentImpl.userRepository()));
      com.garrefen.userpostbooking.v2.OrderDetailMembersInjector.injectPackageSizeDefinition(activity, new app.domain.GetPackageSizeDefinitions(userComponentImpl.cacheManager(), userComponentImpl.userOrderRepository()));
      com.garrefen.userpostbooking.v2.OrderDetailMembersInjector.injectLocationRepository(activity, userComponentImpl.locationRepository());
      com.garrefen.userpostbooking.v2.OrderDetailMembersInjector.injectRatingUseCase(activity, new order.senderrecipient.SenderRecipientEditor(userComponentImpl.cacheManager(), userComponentImpl.userOrderRepository()));
      com.garrefen.userpostbooking.v2.OrderDetailMembersInjector.injectCardRepository(activity, userComponentImpl.userRepository());
    }

    @Override
    public void inject(com.garrefen.userprebooking.create.CreateOrderActivity activity) {
      // CreateOrderActivity and NWCreateOrderActivity both go through
      // CreateOrderActivityFieldInjector and receive the same two singletons.
      com.garrefen.userprebooking.create.CreateOrderActivityFieldInjector.injectSettings(activity, userComponentImpl.dataGateway());
      com.garrefen.userprebooking.create.CreateOrderActivityFieldInjector.injectForm(activity, userComponentImpl.favoriteDriverCache());
    }

    @Override
    public void inject(com.garrefen.userprebooking.create.ItemDescriptionActivity activity) {
      com.garrefen.userprebooking.create.ItemDescriptionFieldInjector.inject(activity, userComponentImpl.dataGateway());
    }

    @Override
    public void inject(com.garrefen.userprebooking.create.NWCreateOrderActivity activity) {
      com.garrefen.userprebooking.create.CreateOrderActivityFieldInjector.injectSettings(activity, userComponentImpl.dataGateway());
      com.garrefen.userprebooking.create.CreateOrderActivityFieldInjector.injectForm(activity, userComponentImpl.favoriteDriverCache());
    }

    @Override
    public void inject(com.garrefen.userprebooking.create.NWRecipientInfoActivity activity) {
    }

    @Override
    public void inject(com.garrefen.userprebooking.create.NewOrderActivity activity) {
    }

    @Override
    public void inject(com.garrefen.userprebooking.create.PartnerOrderDetail detail) {
      com.garrefen.userprebooking.create.PartnerOrderDetailFieldInjector.inject(detail, userComponentImpl.orderFacade());
    }

    @Override
    public void inject(com.garrefen.userprebooking.create.RecipientInfoActivity activity) {
      com.garrefen.userprebooking.create.RecipientInfoActivityFieldInjector.inject(activity, userComponentImpl.dataGateway());
    }

    @Override
    public void inject(com.garrefen.userprebooking.create.RecipientInfoActivityV2 activity) {
      com.garrefen.userprebooking.create.RecipientInfoActivityV2FieldInjector.inject(activity, userComponentImpl.dataGateway());
    }

    @Override
    public void inject(com.garrefen.userprebooking.draft.CreateFormActivity activity) {
    }

    @Override
    public void inject(com.garrefen.userprebooking.draft.DraftOrderActivity activity) {
    }

    @Override
    public void injectVouchersActivity(com.garrefen.userprebooking.voucher.VouchersActivity vouchersActivity) {
    }

    @Override
    public void injectLinkSocialAccountActivity(com.garrefen.userprofile.LinkSocialAccountActivity linkSocialAccountActivity) {
      com.garrefen.userprofile.LinkSocialAccountFieldInjector.injectAccountField(linkSocialAccountActivity, userComponentImpl.dataGateway());
    }

    @Override
    public void injectActivity(com.garrefen.userprofile.category.UserCategoryActivity activity) {
    }

    @Override
    public void injectActivity(com.garrefen.userprofile.profile.UserProfileActivity activity) {
    }

    @Override
    public void inject(com.garrefen.userprofile.verification.AccountVerificationActivity activity) {
      com.garrefen.userprofile.verification.AccountVerificationInjectors.setPresenter(activity, userComponentImpl.dataGateway());
      com.garrefen.userprofile.verification.AccountVerificationInjectors.setHelper(activity, userComponentImpl.userRepository());
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Returns a new factory on every call, built for this activity's retained component.
      return createFactoryFactory(userComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments get the host activity's retained component, so their view model factory is wired
      // the same way as the activity's.
      return new FragmentCBuilder(userComponentImpl, activityRetainedComponentImpl);
    }
  }

  /**
   * fragment must be set before build, or build throws IllegalStateException.
   */
  private static final class FragmentCBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final UserComponentImpl userComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Fragment fragment;

    private FragmentCBuilder(UserComponentImpl userComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.userComponentImpl = userComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment=dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentCImpl build() {
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(userComponentImpl, activityRetainedComponentImpl);
    }
  }

  /**
   * Each inject method fills a fragment or dialog with singleton instances, and empty bodies set
   * nothing.
   */
  private static final class FragmentCImpl extends AppComponent implements dagger.hilt.android.components.FragmentComponent {
    private final UserComponentImpl userComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private FragmentCImpl(UserComponentImpl userComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.userComponentImpl = userComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public void inject(app.ekyc.EKYCFragment fragment) {
    }

    @Override
    public void inject(app.dialog2.OrderNoteDialogFragment dialog) {
      // Each dialog gets its own FileUploader, built over the shared locationRepository and
      // userRepository.
      app.dialog2.OrderNoteDialogFragmentMembersInjector.injectApiController(dialog, new app.config2.FileUploader(userComponentImpl.locationRepository(), userComponentImpl.userRepository()));
    }

    @Override
    public void inject(app.dialog2.SearchDialog dialog) {
      app.dialog2.SearchDialogMembersInjector.injectApiController(dialog, userComponentImpl.dataGateway());
    }

    @Override
    public void inject(app.dialog2.SkipValueDeclarationDialog dialog) {
      app.dialog2.SkipValueDeclarationDialogMembersInjector.injectCacheHelper(dialog, userComponentImpl.favoriteDriverCache());
    }

    @Override
    public void inject(app.dialog2.OptimizeRouteDialog2 dialog) {
    }

    @Override
    public void inject(app.dialog2.LinkPaymentDialog dialog) {
    }

    @Override
    public void inject(app.dialog2.PaymentMethodSheet dialog) {
    }

    @Override
    public void inject(app.prebooking.SortAddressFragment fragment) {
    }

    @Override
    public void inject(app.methoddetail.CardDetailFragment fragment) {
    }

    @Override
    public void inject(com.garrefen.user.balance.UserBalanceFragment fragment) {
      com.garrefen.user.balance.InjectedFragmentFieldInjector.injectApiController(fragment, userComponentImpl.dataGateway());
    }

    @Override
    public void injectBalanceFragment(balance.BalanceFragment fragment) {
      // Both fields are set directly from com.garrefen.user on a class in package balance, so they
      // have to be public.
      fragment.apiController = userComponentImpl.dataGateway();
      fragment.repository = userComponentImpl.orderFacade();
    }

    @Override
    public void injectWithdrawConfirmDialog(app.withdraw.WithdrawConfirmDialog dialog) {
      dialog.apiController = userComponentImpl.dataGateway();
    }

    @Override
    public void injectRateDriverDialog(rating.RateDriverDialog dialog) {
      // The dialog's three fields are set directly and receive the same singletons as the screens
      // that show it.
      dialog.dataRepository = userComponentImpl.orderFacade();
      dialog.userRepository = userComponentImpl.userRepository();
      dialog.cacheHelper = userComponentImpl.favoriteDriverCache();
    }

    @Override
    public void inject(com.garrefen.user.announcement.AnnouncementFragment fragment) {
      com.garrefen.user.announcement.AnnouncementFragmentFieldInjector.injectApiController(fragment, userComponentImpl.dataGateway());
    }

    @Override
    public void injectBankFragment(com.garrefen.user.balance.bank.BankAccountFragment bankAccountFragment) {
    }

    @Override
    public void injectBankAddFragment(com.garrefen.user.balance.bank.add.AddBankAccountFragment addBankAccountFragment) {
      com.garrefen.user.balance.bank.add.BankAddInjections.injectRepository(addBankAccountFragment, userComponentImpl.dataGateway());
    }

    @Override
    public void injectBankAddScreen(com.garrefen.user.balance.bank.add.AddBankAccountOtpDialog addBankAccountOtpDialog) {
      com.garrefen.user.balance.bank.add.BankAddScreenInjections.injectRepository(addBankAccountOtpDialog, userComponentImpl.dataGateway());
    }

    @Override
    public void injectLocationOnMapsDialogFragment(com.garrefen.user.map.LocationOnMapsDialogFragment el) {
    }

    @Override
    public void inject(com.garrefen.user.order.history.OrderHistoryFragment fragment) {
      com.garrefen.user.order.history.OrderHistoryFragmentInjectHelper.injectFragmentField(fragment, userComponentImpl.orderFacade());
    }

    @Override
    public void inject(com.garrefen.user.order.history.UserRecordsFragment fragment) {
      com.garrefen.user.order.history.UserRecordsFragmentInjectHelper.injectFragmentField(fragment, userComponentImpl.orderFacade());
    }

    @Override
    public void injectProfileManagementFragment(com.garrefen.user.profile.ProfileManagementFragment profileManagementFragment) {
    }

    @Override
    public void injectFragment(com.garrefen.userauth.auth.RegisterFragment registerFragment) {
      // Each auth fragment receives the one DataGateway that the activities also hold.
      com.garrefen.userauth.auth.FragmentInjections.injectDispatcher(registerFragment, userComponentImpl.dataGateway());
    }

    @Override
    public void injectLoginFragment(com.garrefen.userauth.auth.LoginFragment loginFragment) {
      com.garrefen.userauth.auth.LoginFragmentInjections.injectDispatcher(loginFragment, userComponentImpl.dataGateway());
    }

    @Override
    public void injectSocialNetworkSignInFragment(com.garrefen.userauth.auth.SocialNetworkSignInFragment socialNetworkSignInFragment) {
      com.garrefen.userauth.auth.SocialNetworkSignInFragmentInjections.injectDispatcher(socialNetworkSignInFragment, userComponentImpl.dataGateway());
    }

    @Override
    public void injectEnableBiometricFragment(com.garrefen.userauth.password.EnableBiometricFragment fragment) {
      // The password fragments all receive the same userRepository instance.
      com.garrefen.userauth.password.EnableBiometricFragmentMembersInjector.injectUserRepository(fragment, userComponentImpl.userRepository());
    }

    @Override
    public void injectLoginPasswordFragment(com.garrefen.userauth.password.LoginPasswordFragment fragment) {
      com.garrefen.userauth.password.LoginPasswordFragmentMembersInjector.injectUserRepository(fragment, userComponentImpl.userRepository());
    }

    @Override
    public void injectNewPasswordFragment(com.garrefen.userauth.password.NewPasswordFragment fragment) {
      com.garrefen.userauth.password.NewPasswordFragmentMembersInjector.injectUserRepository(fragment, userComponentImpl.userRepository());
    }

    @Override
    public void injectRequestPasswordLinkFragment(com.garrefen.userauth.password.RequestPasswordLinkFragment fragment) {
      com.garrefen.userauth.password.RequestPasswordLinkFragmentMembersInjector.injectUserRepository(fragment, userComponentImpl.userRepository());
    }

    @Override
    public void injectResetPasswordFragment(com.garrefen.userauth.password.ResetPasswordFragment fragment) {
      com.garrefen.userauth.password.ResetPasswordFragmentMembersInjector.injectUserRepository(fragment, userComponentImpl.userRepository());
    }

    @Override
    public void injectActivity(com.garrefen.userprebooking.create.ServiceSelectDialog dialog) {
      com.garrefen.userprebooking.create.InjectableActivityMembersInjector.injectInjectableValue(dialog, userComponentImpl.dataGateway());
    }

    @Override
    public void inject(com.garrefen.userprebooking.create.NewOrderFragment fragment) {
    }

    @Override
    public void inject(com.garrefen.userprebooking.create.ServiceListFragment fragment) {
    }

    @Override
    public void inject(com.garrefen.userprebooking.draft.DraftOrderListFragment fragment) {
    }

    @Override
    public void injectVoucherDetailsFragment(com.garrefen.userprebooking.voucher.VoucherDetailsFragment voucherDetailsFragment) {
    }

    @Override
    public void injectVouchersFragment(com.garrefen.userprebooking.voucher.VouchersFragment vouchersFragment) {
    }

    @Override
    public void inject(com.garrefen.userprofile.category.UserCategoryFragment fragment) {
    }

    @Override
    public void inject(com.garrefen.userprofile.category.SuggestUserTypeFragment fragment) {
      com.garrefen.userprofile.category.CategorySecondaryFieldInjector.injectField(fragment, userComponentImpl.userRepository());
    }

    @Override
    public void inject(com.garrefen.userprofile.category.UserTypeFragment fragment2) {
      com.garrefen.userprofile.category.CategoryThirdFieldInjector.injectField(fragment2, userComponentImpl.userRepository());
    }

    @Override
    public void inject(com.garrefen.userprofile.profile.DeleteUserAccountFragment fragment) {
    }

    @Override
    public void inject(com.garrefen.userprofile.profile.ParentAccountFragment fragment) {
    }

    @Override
    public void inject(com.garrefen.userprebooking.delivery.DeliveryHomeFragment fragment) {
    }

    @Override
    public void inject(com.garrefen.userprebooking.delivery.DeliveryServiceListFragment fragment) {
    }

    @Override
    public void inject(com.garrefen.userprebooking.delivery.EstimateFeeFragment fragment) {
      // Both fields are assigned directly from another package, so they have to be public on
      // EstimateFeeFragment.
      fragment.orderRepository = userComponentImpl.dataGateway();
      fragment.analyticsTracker = userComponentImpl.favoriteDriverCache();
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Returns a new factory on every call, wired to the host activity's retained component.
      return createFactoryFactory(userComponentImpl, activityRetainedComponentImpl);
    }
  }

  /**
   * service must be set before build, or build throws IllegalStateException.
   */
  private static final class ServiceCBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private final UserComponentImpl userComponentImpl;

    private Service service;

    private ServiceCBuilder(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service=dagger.internal.Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponentImpl build() {
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(userComponentImpl);
    }
  }

  /**
   * Services receive singletons straight from the singleton component. No retained or activity
   * layer lies between them.
   */
  private static final class ServiceComponentImpl extends AppWidgetServiceBase implements dagger.hilt.android.components.ServiceComponent {
    private final UserComponentImpl userComponentImpl;

    private ServiceComponentImpl(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(com.garrefen.user.appwidget.WidgetService activity) {
      // WidgetService gets the same userOrderRepository that the Widget receiver and the view
      // models hold.
      com.garrefen.user.appwidget.WidgetServiceFieldInjector.injectOrderRepository(activity, userComponentImpl.userOrderRepository());
    }

    @Override
    public void injectFcmHandleService(com.garrefen.user.service.FcmHandleService fcmHandleService) {
      // FcmHandleService receives the shared DataGateway, so the first service start can build
      // DataGateway and the repositories behind it.
      com.garrefen.user.service.FcmHandleServiceInjections.injectDispatcher(fcmHandleService, userComponentImpl.dataGateway());
    }
  }
}
