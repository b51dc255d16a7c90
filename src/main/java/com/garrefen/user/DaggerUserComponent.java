package com.garrefen.user;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import ui.inputcheck.GsonFactory;
import ui.inputcheck.NetworkClient;
import app.injection.NetworkModule;
import ui.inputcheck.PicassoFactory;
import ui.inputcheck.RetrofitFactory;
import ui.inputcheck.UserStoreFactory;

import com.garrefen.flutter_user.UserAhaRideActivity;
import com.garrefen.library.WebViewActivity;
import com.garrefen.library.cache.CacheManager;
import com.garrefen.library.chat.BaseChatActivity;
import com.garrefen.user.announcement.AnnouncementActivity;
import com.garrefen.user.announcement.AnnouncementFragment;
import com.garrefen.user.apprating.AppRatingActivity;
import com.garrefen.user.apprating.ShareFeedbackActivity;
import com.garrefen.user.appwidget.FavoriteDestinationWidget;
import com.garrefen.user.appwidget.Widget;
import com.garrefen.user.appwidget.WidgetService;
import com.garrefen.user.balance.AnnouncementDetailActivity;
import com.garrefen.user.balance.QRPayActivity;
import com.garrefen.user.balance.SelectAmountActivity;
import com.garrefen.user.balance.UserBalanceActivity;
import com.garrefen.user.balance.WithdrawalActivity;
import com.garrefen.user.balance.WithdrawalActivityInjector;
import com.garrefen.user.balance.bank.BankAccountActivity;
import com.garrefen.user.balance.bank.add.SearchBankNameActivity;
import com.garrefen.user.favorite.FavoriteDriverActivity;
import com.garrefen.user.general.EmployeeManagerActivity;
import com.garrefen.user.help.ZendeskHelpActivity;
import com.garrefen.user.home.HomeFragment;
import com.garrefen.user.invite.InviteFriendsActivity;
import com.garrefen.user.location.RequestLocationActivity;
import com.garrefen.user.map.LocationOnMapsActivity;
import com.garrefen.user.order.history.OrderHistoryFragment;
import com.garrefen.user.order.history.SearchOrderHistoryActivity;
import com.garrefen.user.order.history.UserRecordsFragment;
import com.garrefen.user.order.others.SelectOrderActivity;
import com.garrefen.user.payment.BankPaymentActivity;
import com.garrefen.user.payment.MoneyTransferActivity;
import com.garrefen.user.payment.UserPaymentActivity;
import com.garrefen.user.profile.AccountVerifyActivity;
import com.garrefen.user.profile.ProfileManagementFragment;
import com.garrefen.user.searchaddress.AddPlaceActivity;
import com.garrefen.user.searchaddress.ReportLocationActivity;
import com.garrefen.user.searchaddress.SavedPlacesActivity;
import com.garrefen.user.searchaddress.SearchAddressActivity;
import com.garrefen.user.service.FcmHandleService;
import com.garrefen.user.service.OrderTrackingWorker;
import com.garrefen.user.subscription.SubscriptionActivity;
import com.garrefen.userauth.UploadAndroidIdWorker;
import com.garrefen.userauth.auth.AuthFragmentInjector;
import com.garrefen.userauth.auth.AuthenticateActivity;
import com.garrefen.userauth.auth.LoginFragment;
import com.garrefen.userauth.auth.SocialNetworkSignInFragment;
import com.garrefen.userauth.password.EnableBiometricFragment;
import com.garrefen.userauth.password.LoginPasswordFragment;
import com.garrefen.userauth.password.NewPasswordFragment;
import com.garrefen.userauth.password.PasswordActivity;
import com.garrefen.userauth.password.RequestPasswordLinkFragment;
import com.garrefen.userauth.password.ResetPasswordFragment;
import com.garrefen.userauth.verification.ActivatePhoneActivity;
import com.garrefen.userpostbooking.UpdateRouteActivity;
import com.garrefen.userpostbooking.aharent.RentOrderDetailActivity;
import com.garrefen.userpostbooking.aharent.RentTrackingDriverActivity;
import com.garrefen.userpostbooking.cancel.CancelReasonActivity;
import com.garrefen.userpostbooking.report.ReportActivity;
import com.garrefen.userpostbooking.safety.SafetyActivity;
import com.garrefen.userpostbooking.tip.TipActivity;
import com.garrefen.userpostbooking.v2.AdditionFeeActivity;
import com.garrefen.userpostbooking.v2.OrderDetailActivity;
import com.garrefen.userprebooking.create.CreateOrderActivity;
import com.garrefen.userprebooking.create.ItemDescriptionActivity;
import com.garrefen.userprebooking.create.NWCreateOrderActivity;
import com.garrefen.userprebooking.create.NWRecipientInfoActivity;
import com.garrefen.userprebooking.create.NewOrderActivity;
import com.garrefen.userprebooking.create.NewOrderFragment;
import com.garrefen.userprebooking.create.OrderOptionsFragment;
import com.garrefen.userprebooking.create.OrderOptionsFragmentInjector;
import com.garrefen.userprebooking.create.PartnerOrderDetail;
import com.garrefen.userprebooking.create.PartnerOrderDetailInjector;
import com.garrefen.userprebooking.create.RecipientInfoActivity;
import com.garrefen.userprebooking.create.RecipientInfoActivityInjector;
import com.garrefen.userprebooking.create.RecipientInfoActivityV2;
import com.garrefen.userprebooking.create.RecipientInfoActivityV2Injector;
import com.garrefen.userprebooking.create.ServiceListFragment;
import com.garrefen.userprebooking.delivery.DeliveryHomeFragment;
import com.garrefen.userprebooking.delivery.DeliveryServiceListFragment;
import com.garrefen.userprebooking.delivery.EstimateFeeFragment;
import com.garrefen.userprebooking.draft.CreateFormActivity;
import com.garrefen.userprebooking.draft.DraftOrderActivity;
import com.garrefen.userprebooking.intercity.IntercityActivity;
import com.garrefen.userprebooking.intercity.IntercityServiceListFragment;
import com.garrefen.userprebooking.truck.TruckItemDescriptionActivity;
import com.garrefen.userprebooking.truck.TruckItemDetailActivity;
import com.garrefen.userprebooking.truck.v2.CreateOrderTruckFragment;
import com.garrefen.userprebooking.truck.v3.TruckHomeFragment;
import com.garrefen.userprebooking.truck.v3.TruckLoadingFragment;
import com.garrefen.userprebooking.truck.v3.TruckPackageInfoFragment;
import com.garrefen.userprebooking.voucher.VoucherDetailsFragment;
import com.garrefen.userprebooking.voucher.VouchersActivity;
import com.garrefen.userprebooking.voucher.VouchersFragment;
import com.garrefen.userprofile.LinkSocialAccountActivity;
import com.garrefen.userprofile.category.UserCategoryActivity;
import com.garrefen.userprofile.edit.EditProfileFragment;
import com.garrefen.userprofile.profile.DeleteUserAccountFragment;
import com.garrefen.userprofile.profile.ParentAccountFragment;
import com.garrefen.userprofile.profile.UserProfileActivity;
import com.garrefen.userprofile.setting.SettingFragment;
import com.garrefen.userprofile.verification.AccountVerificationActivity;
import com.garrefen.userprofile.verification.ekyc.AVFragment;
import com.garrefen.userprofile.verification.information.MissMatchCategoryFragment;
import com.garrefen.userprofile.verification.information.VerifyBusinessFragment;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import orderui.OrderContactViewModel;
import orderui.OrderContactViewModelKey;
import app.order.route.OrderDetailViewModel;
import orderui.OrderNoteViewModel;
import orderui.OrderNoteViewModelKey;
import orderui.ProfileStateHolder;
import orderui.ProfileStateViewModel;
import orderui.ProfileStateViewModelKey;
import orderui.SessionViewModel;
import orderui.SessionViewModelKey;
import orderui.TruckOrderViewModel;
import orderui.TruckOrderViewModelKey;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import userui.AuthViewModel;

import retrofit2.Retrofit;

import estimateui.EstimateResultFragment;

import deliveryui.DeliveryNoteFragment;
import deliveryui.DeliveryOptionFragment;
import deliveryui.DeliveryPackageFragmentInjector;
import deliveryui.DeliveryPaymentFragment;
import deliveryui.DeliveryScheduleFragment;

public final class DaggerUserComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ui.inputcheck.CoreModule module0;

    private UserAppModule module1;

    private dagger.hilt.android.internal.modules.ApplicationContextModule appModule;

    private resourcedi.ResourceModule module2;

    private ui.inputcheck.DataModule module3;

    private NetworkModule module4;

    private ui.inputcheck.HttpModule module5;

    private ui.inputcheck.ApiModule module6;

    private app.injection.ServiceModule module7;

    private servicedi.SessionModule module8;

    private Builder() {
    }

    public Builder appModule(dagger.hilt.android.internal.modules.ApplicationContextModule appModule) {
      this.appModule=dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public UserSingletonComponent build() {
      if(module0 == null) {
        this.module0=new ui.inputcheck.CoreModule();
      }
      if(module1 == null) {
        this.module1=new UserAppModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      if(module2 == null) {
        this.module2=new resourcedi.ResourceModule();
      }
      if(module3 == null) {
        this.module3=new ui.inputcheck.DataModule();
      }
      if(module4 == null) {
        this.module4=new NetworkModule();
      }
      if(module5 == null) {
        this.module5=new ui.inputcheck.HttpModule();
      }
      if(module6 == null) {
        this.module6=new ui.inputcheck.ApiModule();
      }
      if(module7 == null) {
        this.module7=new app.injection.ServiceModule();
      }
      if(module8 == null) {
        this.module8=new servicedi.SessionModule();
      }
      return new UserComponentImpl(module0, module1, appModule, module2, module3, module4, module5, module6, module7, module8);
    }
  }

  private static final class UserComponentImpl extends UserSingletonComponent {
    private final servicedi.SessionModule module8;

    private final ui.inputcheck.DataModule module3;

    private final dagger.hilt.android.internal.modules.ApplicationContextModule appModule;

    private final app.injection.ServiceModule module7;

    private final NetworkModule module4;

    private final ui.inputcheck.HttpModule module5;

    private final UserAppModule module1;

    private final ui.inputcheck.ApiModule module6;

    private final ui.inputcheck.CoreModule module0;

    private final resourcedi.ResourceModule module2;

    private final UserComponentImpl userComponentImpl = this;

    private dagger.internal.Provider<session.SessionManager> provider0;

    private dagger.internal.Provider<CacheManager> provider1;

    private dagger.internal.Provider<storage.CacheSection> provider2;

    private dagger.internal.Provider<storage.CacheSection> provider3;

    private dagger.internal.Provider<storage.CacheSection> provider4;

    private dagger.internal.Provider<storage.CacheSection> provider5;

    private dagger.internal.Provider<storage.CacheSection> provider6;

    private dagger.internal.Provider<flow.DispatcherProvider> provider7;

    private dagger.internal.Provider<account.DeviceApi> provider8;

    private dagger.internal.Provider<Retrofit> provider9;

    private dagger.internal.Provider<NetworkClient> provider10;

    private dagger.internal.Provider<Gson> provider11;

    private dagger.internal.Provider<Object> provider12;

    private dagger.internal.Provider<remote.OrderTrackingRepository> provider13;

    private dagger.internal.Provider<remote.OrderApi> provider14;

    private dagger.internal.Provider<tracking.TrackingState> provider15;

    private dagger.internal.Provider<remote.ConfigRepository> provider16;

    private dagger.internal.Provider<remote.ConfigApi> provider17;

    private dagger.internal.Provider<Object> provider18;

    private dagger.internal.Provider<repository.MainRepository> provider19;

    private dagger.internal.Provider<app.repository.UserRepository> provider20;

    private dagger.internal.Provider<remote.ProfileApi> provider21;

    private dagger.internal.Provider<store.UserStore> provider22;

    private dagger.internal.Provider<account.AccountApi> provider23;

    private dagger.internal.Provider<Picasso> provider24;

    private dagger.internal.Provider<repository.OrderRepository> provider25;

    private dagger.internal.Provider<remote.ProfileRepository> provider26;

    private dagger.internal.Provider<remote.ChatRepository> provider27;

    private dagger.internal.Provider<remote.ChatApi> provider28;

    private dagger.internal.Provider<account.ActionHandler> provider29;

    private dagger.internal.Provider<repository.MessageRepository> provider30;

    private dagger.internal.Provider<account.MessageApi> provider31;

    private dagger.internal.Provider<store.AnnouncementStore> provider32;

    private dagger.internal.Provider<serviceconfig.ServiceConfigProvider> provider33;

    private dagger.internal.Provider<gps.LocationHelper> provider34;

    private dagger.internal.Provider<com.garrefen.library.cache.CacheStorage> provider35;

    private dagger.internal.Provider<support.SupportHelper> provider36;

    private dagger.internal.Provider<resources.ResourceProvider> provider37;

    private dagger.internal.Provider<ProfileStateHolder> provider38;

    private UserComponentImpl(ui.inputcheck.CoreModule module0, UserAppModule module1, dagger.hilt.android.internal.modules.ApplicationContextModule appModule, resourcedi.ResourceModule module2, ui.inputcheck.DataModule module3, NetworkModule module4, ui.inputcheck.HttpModule module5, ui.inputcheck.ApiModule module6, app.injection.ServiceModule module7, servicedi.SessionModule module8) {
      this.module8=module8;
      this.module3=module3;
      this.appModule=appModule;
      this.module7=module7;
      this.module4=module4;
      this.module5=module5;
      this.module1=module1;
      this.module6=module6;
      this.module0=module0;
      this.module2=module2;
      initializeProviders(module0, module1, appModule, module2, module3, module4, module5, module6, module7, module8);
    }

    private orderusecase.OrderConfigUseCase createOrderConfigUseCase() {
      return new orderusecase.OrderConfigUseCase(provider16.get());
    }

    private androidx.hilt.work.HiltWorkerFactory createWorkerFactory() {
      return androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(createWorkerMap());
    }

    private void initializeProviders(ui.inputcheck.CoreModule module0, UserAppModule module1, dagger.hilt.android.internal.modules.ApplicationContextModule appModule,
        resourcedi.ResourceModule module2, ui.inputcheck.DataModule module3, NetworkModule module4, ui.inputcheck.HttpModule module5,
        ui.inputcheck.ApiModule module6, app.injection.ServiceModule module7, servicedi.SessionModule module8) {
      this.provider2 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<storage.CacheSection>(userComponentImpl, 2));
      this.provider3 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<storage.CacheSection>(userComponentImpl, 3));
      this.provider4 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<storage.CacheSection>(userComponentImpl, 4));
      this.provider5 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<storage.CacheSection>(userComponentImpl, 5));
      this.provider6 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<storage.CacheSection>(userComponentImpl, 6));
      this.provider1 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<CacheManager>(userComponentImpl, 1));
      this.provider0 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<session.SessionManager>(userComponentImpl, 0));
      this.provider7 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<flow.DispatcherProvider>(userComponentImpl, 7));
      this.provider10 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<NetworkClient>(userComponentImpl, 10));
      this.provider11 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Gson>(userComponentImpl, 11));
      this.provider9 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Retrofit>(userComponentImpl, 9));
      this.provider8 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<account.DeviceApi>(userComponentImpl, 8));
      this.provider14 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<remote.OrderApi>(userComponentImpl, 14));
      this.provider15 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<tracking.TrackingState>(userComponentImpl, 15));
      this.provider13 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<remote.OrderTrackingRepository>(userComponentImpl, 13));
      this.provider17 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<remote.ConfigApi>(userComponentImpl, 17));
      this.provider16 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<remote.ConfigRepository>(userComponentImpl, 16));
      this.provider12 = dagger.internal.SingleCheck.provider(new SwitchingProvider<Object>(userComponentImpl, 12));
      this.provider18 = dagger.internal.SingleCheck.provider(new SwitchingProvider<Object>(userComponentImpl, 18));
      this.provider21 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<remote.ProfileApi>(userComponentImpl, 21));
      this.provider22 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<store.UserStore>(userComponentImpl, 22));
      this.provider23 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<account.AccountApi>(userComponentImpl, 23));
      this.provider24 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Picasso>(userComponentImpl, 24));
      this.provider20 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.repository.UserRepository>(userComponentImpl, 20));
      this.provider25 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<repository.OrderRepository>(userComponentImpl, 25));
      this.provider19 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<repository.MainRepository>(userComponentImpl, 19));
      this.provider26 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<remote.ProfileRepository>(userComponentImpl, 26));
      this.provider28 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<remote.ChatApi>(userComponentImpl, 28));
      this.provider27 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<remote.ChatRepository>(userComponentImpl, 27));
      this.provider31 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<account.MessageApi>(userComponentImpl, 31));
      this.provider30 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<repository.MessageRepository>(userComponentImpl, 30));
      this.provider29 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<account.ActionHandler>(userComponentImpl, 29));
      this.provider32 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<store.AnnouncementStore>(userComponentImpl, 32));
      this.provider33 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<serviceconfig.ServiceConfigProvider>(userComponentImpl, 33));
      this.provider34 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<gps.LocationHelper>(userComponentImpl, 34));
      this.provider35 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<com.garrefen.library.cache.CacheStorage>(userComponentImpl, 35));
      this.provider36 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<support.SupportHelper>(userComponentImpl, 36));
      this.provider37 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<resources.ResourceProvider>(userComponentImpl, 37));
      this.provider38 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ProfileStateHolder>(userComponentImpl, 38));
    }

    private App injectApp(App instance) {
      AppInjector.injectSessionManager(instance, provider0.get());
      AppInjector.injectDispatcherProvider(instance, provider7.get());
      AppInjector.injectDeviceApi(instance, provider8.get());
      AppInjector.injectWorkerFactory(instance, createWorkerFactory());
      AppInjector.injectMainRepository(instance, provider19.get());
      AppInjector.injectProfileRepository(instance, provider26.get());
      return instance;
    }

    private Widget injectWidget(Widget instance) {
      com.garrefen.user.appwidget.WidgetInjector.injectOrderRepository(instance, provider25.get());
      return instance;
    }

    private FavoriteDestinationWidget injectFavoriteDestinationWidget(
        FavoriteDestinationWidget instance) {
      com.garrefen.user.appwidget.FavoriteDestinationWidgetInjector.injectUserRepository(instance, provider20.get());
      com.garrefen.user.appwidget.FavoriteDestinationWidgetInjector.injectMainRepository(instance, provider19.get());
      com.garrefen.user.appwidget.FavoriteDestinationWidgetInjector.injectConfigRepository(instance, provider16.get());
      return instance;
    }

    @Override
    public void inject(App app) {
      injectApp(app);
    }

    @Override
    public void inject(Widget widget) {
      injectWidget(widget);
    }

    @Override
    public void inject(FavoriteDestinationWidget widget) {
      injectFavoriteDestinationWidget(widget);
    }

    @Override
    public Set<Boolean> getContextFixFlags() {
      return ImmutableSet.of();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(userComponentImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(userComponentImpl);
    }

    private Map<String, Provider<androidx.hilt.work.WorkerAssistedFactory<? extends ListenableWorker>>> createWorkerMap() {
      return ImmutableMap.<String, Provider<androidx.hilt.work.WorkerAssistedFactory<? extends ListenableWorker>>>of(
          "com.garrefen.user.service.OrderTrackingWorker", ((Provider) (provider12)),
          "com.garrefen.userauth.UploadAndroidIdWorker", ((Provider) (provider18)));
    }

    private Set<storage.CacheSection> createCacheSet() {
      return ImmutableSet.of(provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get());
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
        switch (id) {
          case 0:  {
            return (T) servicedi.SessionManagerFactory.provide(userComponentImpl.module8, userComponentImpl.provider1.get());
          }

          case 1:  {
            return (T) ui.inputcheck.CacheManagerFactory.provide(userComponentImpl.module3, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(userComponentImpl.appModule), userComponentImpl.createCacheSet());
          }

          case 2:  {
            return (T) ui.inputcheck.FirstCacheSectionFactory.provide(userComponentImpl.module3);
          }

          case 3:  {
            return (T) ui.inputcheck.SecondCacheSectionFactory.provide(userComponentImpl.module3);
          }

          case 4:  {
            return (T) ui.inputcheck.ThirdCacheSectionFactory.provide(userComponentImpl.module3);
          }

          case 5:  {
            return (T) ui.inputcheck.FourthCacheSectionFactory.provide(userComponentImpl.module3);
          }

          case 6:  {
            return (T) ui.inputcheck.FifthCacheSectionFactory.provide(userComponentImpl.module3);
          }

          case 7:  {
            return (T) new flow.DispatcherProvider();
          }

          case 8:  {
            return (T) servicedi.DeviceApiFactory.provide(userComponentImpl.module7, userComponentImpl.provider9.get());
          }

          case 9:  {
            return (T) RetrofitFactory.provide(userComponentImpl.module4, userComponentImpl.provider10.get(), userComponentImpl.provider11.get(), UserAppModuleEndpointFactory.provide(userComponentImpl.module1), UserAppModuleOptionsFactory.provide(userComponentImpl.module1));
          }

          case 10:  {
            return (T) ui.inputcheck.NetworkClientFactory.provide(userComponentImpl.module5, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(userComponentImpl.appModule));
          }

          case 11:  {
            return (T) GsonFactory.provide(userComponentImpl.module4);
          }

          case 12:  {
            return (T) new androidx.hilt.work.WorkerAssistedFactory() {
              @Override
              public OrderTrackingWorker create(Context context, WorkerParameters parameters) {
                return new OrderTrackingWorker(context, parameters, userComponentImpl.provider13.get(), userComponentImpl.provider15.get(), userComponentImpl.createOrderConfigUseCase());
              }
            };
          }

          case 13:  {
            return (T) new remote.OrderTrackingRepository(userComponentImpl.provider14.get(), userComponentImpl.provider7.get(), userComponentImpl.provider1.get(), userComponentImpl.provider15.get());
          }

          case 14:  {
            return (T) ui.inputcheck.OrderApiFactory.provide(userComponentImpl.module6, userComponentImpl.provider9.get());
          }

          case 15:  {
            return (T) ui.inputcheck.TrackingStateFactory.provide(userComponentImpl.module0);
          }

          case 16:  {
            return (T) new remote.ConfigRepository(userComponentImpl.provider17.get(), userComponentImpl.provider7.get(), userComponentImpl.provider1.get(), userComponentImpl.provider11.get());
          }

          case 17:  {
            return (T) ui.inputcheck.ConfigApiFactory.provide(userComponentImpl.module6, userComponentImpl.provider9.get());
          }

          case 18:  {
            return (T) new androidx.hilt.work.WorkerAssistedFactory() {
              @Override
              public UploadAndroidIdWorker create(Context context, WorkerParameters parameters) {
                return new UploadAndroidIdWorker(context, parameters, userComponentImpl.provider8.get());
              }
            };
          }

          case 19:  {
            return (T) new repository.MainRepository(userComponentImpl.provider20.get(), userComponentImpl.provider16.get(), userComponentImpl.provider25.get());
          }

          case 20:  {
            return (T) new app.repository.UserRepository(userComponentImpl.provider21.get(), userComponentImpl.provider8.get(), userComponentImpl.provider7.get(), userComponentImpl.provider0.get(), userComponentImpl.provider22.get(), userComponentImpl.provider23.get(), userComponentImpl.provider24.get());
          }

          case 21:  {
            return (T) ui.inputcheck.ProfileApiFactory.provide(userComponentImpl.module6, userComponentImpl.provider9.get());
          }

          case 22:  {
            return (T) UserStoreFactory.provide(userComponentImpl.module3, userComponentImpl.provider1.get());
          }

          case 23:  {
            return (T) servicedi.AccountApiFactory.provide(userComponentImpl.module7, userComponentImpl.provider9.get());
          }

          case 24:  {
            return (T) PicassoFactory.provide(userComponentImpl.module4, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(userComponentImpl.appModule));
          }

          case 25:  {
            return (T) new repository.OrderRepository(userComponentImpl.provider14.get(), userComponentImpl.provider23.get(), userComponentImpl.provider7.get(), userComponentImpl.provider1.get(), userComponentImpl.provider15.get());
          }

          case 26:  {
            return (T) new remote.ProfileRepository(userComponentImpl.provider21.get(), userComponentImpl.provider7.get());
          }

          case 27:  {
            return (T) new remote.ChatRepository(userComponentImpl.provider28.get(), userComponentImpl.provider7.get(), userComponentImpl.provider1.get());
          }

          case 28:  {
            return (T) ui.inputcheck.ChatApiFactory.provide(userComponentImpl.module6, userComponentImpl.provider9.get());
          }

          case 29:  {
            return (T) new account.ActionHandler(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(userComponentImpl.appModule), userComponentImpl.provider20.get(), userComponentImpl.provider25.get(), userComponentImpl.provider30.get());
          }

          case 30:  {
            return (T) new repository.MessageRepository(userComponentImpl.provider31.get(), userComponentImpl.provider7.get());
          }

          case 31:  {
            return (T) servicedi.MessageApiFactory.provide(userComponentImpl.module7, userComponentImpl.provider9.get());
          }

          case 32:  {
            return (T) ui.inputcheck.AnnouncementStoreFactory.provide(userComponentImpl.module3, userComponentImpl.provider1.get());
          }

          case 33:  {
            return (T) new serviceconfig.ServiceConfigProvider(userComponentImpl.provider16.get(), userComponentImpl.provider26.get());
          }

          case 34:  {
            return (T) ui.inputcheck.LocationHelperFactory.provide(userComponentImpl.module0, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(userComponentImpl.appModule));
          }

          case 35:  {
            return (T) ui.inputcheck.CacheStorageFactory.provide(userComponentImpl.module3);
          }

          case 36:  {
            return (T) ui.inputcheck.SupportHelperFactory.provide(userComponentImpl.module0);
          }

          case 37:  {
            return (T) resourcedi.ResourceProviderFactory.provide(userComponentImpl.module2, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(userComponentImpl.appModule));
          }

          case 38:  {
            return (T) new ProfileStateHolder(userComponentImpl.provider21.get(), userComponentImpl.provider7.get(), userComponentImpl.provider8.get(), userComponentImpl.provider0.get());
          }

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedCBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final UserComponentImpl userComponentImpl;

    private dagger.hilt.android.internal.managers.SavedStateHandleHolder lifecycle;

    private ActivityRetainedCBuilder(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder lifecycle) {
      this.lifecycle=dagger.internal.Preconditions.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public UserRetainedComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(lifecycle, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(userComponentImpl, lifecycle);
    }
  }

  private static final class ActivityRetainedComponentImpl extends UserRetainedComponent {
    private final UserComponentImpl userComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private dagger.internal.Provider<dagger.hilt.android.ActivityRetainedLifecycle> provider0;

    private ActivityRetainedComponentImpl(UserComponentImpl userComponentImpl, dagger.hilt.android.internal.managers.SavedStateHandleHolder lifecycle) {
      this.userComponentImpl = userComponentImpl;

      initialize(lifecycle);
    }

    private void initialize(final dagger.hilt.android.internal.managers.SavedStateHandleHolder lifecycle) {
      this.provider0 = dagger.internal.DoubleCheck.provider(new SwitchingProvider<dagger.hilt.android.ActivityRetainedLifecycle>(userComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle retainedLifecycle() {
      return provider0.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(userComponentImpl, activityRetainedComponentImpl);
    }

    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final UserComponentImpl userComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(UserComponentImpl userComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.userComponentImpl = userComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:  {
            return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
          }

          default: throw new AssertionError(id);
        }
      }
    }
  }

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
    public UserViewModelComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      return new ViewModelCImpl(userComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ViewModelCImpl extends UserViewModelComponent {
    private final UserComponentImpl userComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    private dagger.internal.Provider<app.home.HomeViewModel> viewModelProvider0;

    private dagger.internal.Provider<accountui.AccountViewModel> viewModelProvider1;

    private dagger.internal.Provider<userui.UserInfoViewModel> viewModelProvider2;

    private dagger.internal.Provider<com.garrefen.user.balance.bank.BankRefreshViewModel> viewModelProvider3;

    private dagger.internal.Provider<com.garrefen.user.balance.bank.BankViewModel> viewModelProvider4;

    private dagger.internal.Provider<userui.UserSettingsViewModel> viewModelProvider5;

    private dagger.internal.Provider<userui.PasswordViewModel> viewModelProvider6;

    private dagger.internal.Provider<com.garrefen.userpostbooking.cancel.CancelOrderViewModel> viewModelProvider7;

    private dagger.internal.Provider<com.garrefen.userprofile.category.UserCategoryViewModel> viewModelProvider8;

    private dagger.internal.Provider<accountui.AccountOrderViewModel> viewModelProvider9;

    private dagger.internal.Provider<app.home.RatingViewModel> viewModelProvider10;

    private dagger.internal.Provider<orderui.CreateOrderViewModel> viewModelProvider11;

    private dagger.internal.Provider<orderui.OrderInfoViewModel> viewModelProvider12;

    private dagger.internal.Provider<homeui.ClientHomeViewModel> viewModelProvider13;

    private dagger.internal.Provider<com.garrefen.userprofile.verification.EKYCViewModel> viewModelProvider14;

    private dagger.internal.Provider<inviteui.InviteViewModel> viewModelProvider15;

    private dagger.internal.Provider<orderui.OrderServiceViewModel> viewModelProvider16;

    private dagger.internal.Provider<userui.SavedPlacesViewModel> viewModelProvider17;

    private dagger.internal.Provider<app.booking.viewmodel.DeliveryViewModel> viewModelProvider18;

    private dagger.internal.Provider<bookingui.BookingViewModel> viewModelProvider19;

    private dagger.internal.Provider<AuthViewModel> viewModelProvider20;

    private dagger.internal.Provider<com.garrefen.user.map.LocationOnMapViewModel> viewModelProvider21;

    private dagger.internal.Provider<userui.LoginViewModel> viewModelProvider22;

    private dagger.internal.Provider<com.garrefen.userprofile.verification.VerifyBusinessFormViewModel> viewModelProvider23;

    private dagger.internal.Provider<userui.TruckConfigViewModel> viewModelProvider24;

    private dagger.internal.Provider<orderui.OrderSummaryViewModel> viewModelProvider25;

    private dagger.internal.Provider<bookingui.BookingProfileViewModel> viewModelProvider26;

    private dagger.internal.Provider<orderui.OrderPaymentViewModel> viewModelProvider27;

    private dagger.internal.Provider<com.garrefen.user.onboarding.OnboardingViewModel> viewModelProvider28;

    private dagger.internal.Provider<accountui.AccountOrdersViewModel> viewModelProvider29;

    private dagger.internal.Provider<homeui.HomeOrderViewModel> viewModelProvider30;

    private dagger.internal.Provider<orderui.OrderUserViewModel> viewModelProvider31;

    private dagger.internal.Provider<bookingui.BookingUserViewModel> viewModelProvider32;

    private dagger.internal.Provider<feedbackui.FeedbackViewModel> viewModelProvider33;

    private dagger.internal.Provider<OrderContactViewModel> viewModelProvider34;

    private dagger.internal.Provider<com.garrefen.userprofile.profile.ProfileViewModel> viewModelProvider35;

    private dagger.internal.Provider<userui.AddressViewModel> viewModelProvider36;

    private dagger.internal.Provider<com.garrefen.user.searchaddress.SearchAddressViewModel> viewModelProvider37;

    private dagger.internal.Provider<com.garrefen.user.balance.bank.add.BankListViewModel> viewModelProvider38;

    private dagger.internal.Provider<userui.OrderListViewModel> viewModelProvider39;

    private dagger.internal.Provider<planui.PlanViewModel> viewModelProvider40;

    private dagger.internal.Provider<com.garrefen.user.subscription.SubscriptionViewModel> viewModelProvider41;

    private dagger.internal.Provider<accountui.AccountUserViewModel> viewModelProvider42;

    private dagger.internal.Provider<accountui.AccountMainViewModel> viewModelProvider43;

    private dagger.internal.Provider<OrderNoteViewModel> viewModelProvider44;

    private dagger.internal.Provider<TruckOrderViewModel> viewModelProvider45;

    private dagger.internal.Provider<OrderDetailViewModel> viewModelProvider46;

    private dagger.internal.Provider<userui.UserVerifyViewModel> viewModelProvider47;

    private dagger.internal.Provider<bookingui.DeviceViewModel> viewModelProvider48;

    private dagger.internal.Provider<com.garrefen.userprofile.verification.VerifyBusinessViewModel> viewModelProvider49;

    private dagger.internal.Provider<SessionViewModel> viewModelProvider50;

    private dagger.internal.Provider<ProfileStateViewModel> viewModelProvider51;

    private ViewModelCImpl(UserComponentImpl userComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandleParam,
        dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      this.userComponentImpl = userComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.savedStateHandle = savedStateHandleParam;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    private configusecase.ConfigUseCase createConfigUseCase() {
      return new configusecase.ConfigUseCase(userComponentImpl.provider16.get());
    }

    private announcementusecase.AnnouncementUseCase createAnnouncementUseCase() {
      return new announcementusecase.AnnouncementUseCase(userComponentImpl.provider32.get(), userComponentImpl.provider35.get());
    }

    private usecase.FetchUserUseCase createFetchUserUseCase() {
      return new usecase.FetchUserUseCase(userComponentImpl.provider20.get());
    }

    private usecase.FetchOrderUseCase createFetchOrderUseCase() {
      return new usecase.FetchOrderUseCase(userComponentImpl.provider25.get());
    }

    private usecase.CachedOrderUseCase createCachedOrderUseCase() {
      return new usecase.CachedOrderUseCase(userComponentImpl.provider1.get(), userComponentImpl.provider25.get());
    }

    private usecase.MainDataUseCase createMainDataUseCase() {
      return new usecase.MainDataUseCase(userComponentImpl.provider19.get());
    }

    private usecase.OrderCacheUseCase createOrderCacheUseCase() {
      return new usecase.OrderCacheUseCase(userComponentImpl.provider25.get(), userComponentImpl.provider1.get());
    }

    private usecase.UpdateOrderUseCase createUpdateOrderUseCase() {
      return new usecase.UpdateOrderUseCase(userComponentImpl.provider25.get());
    }

    private usecase.UpdateUserUseCase createUpdateUserUseCase() {
      return new usecase.UpdateUserUseCase(userComponentImpl.provider20.get());
    }

    private usecase.UserSettingsUseCase createUserSettingsUseCase() {
      return new usecase.UserSettingsUseCase(userComponentImpl.provider20.get());
    }

    private planusecase.PlanStatusUseCase createPlanStatusUseCase() {
      return new planusecase.PlanStatusUseCase(userComponentImpl.provider20.get(), userComponentImpl.provider1.get());
    }

    private usecase.OrderHistoryUseCase createOrderHistoryUseCase() {
      return new usecase.OrderHistoryUseCase(userComponentImpl.provider1.get(), userComponentImpl.provider25.get());
    }

    private usecase.DeviceUseCase createDeviceUseCase() {
      return new usecase.DeviceUseCase(userComponentImpl.provider8.get());
    }

    private announcementusecase.CachedAnnouncementUseCase createCachedAnnouncementUseCase() {
      return new announcementusecase.CachedAnnouncementUseCase(userComponentImpl.provider35.get());
    }

    private usecase.OrderStatusUseCase createOrderStatusUseCase() {
      return new usecase.OrderStatusUseCase(userComponentImpl.provider25.get());
    }

    private app.domain.UserProfileUseCase createUserProfileUseCase() {
      return new app.domain.UserProfileUseCase(userComponentImpl.provider20.get());
    }

    private com.garrefen.user.subscription.SubscriptionUseCase createSubscriptionUseCase() {
      return new com.garrefen.user.subscription.SubscriptionUseCase(createPlanStatusUseCase(), createPlanCacheUseCase(), createPlanDetailUseCase(), createPlanListUseCase(), createPlanPurchaseUseCase());
    }

    private usecase.UserBalanceUseCase createUserBalanceUseCase() {
      return new usecase.UserBalanceUseCase(userComponentImpl.provider20.get());
    }

    private usecase.ProfileUseCase createProfileUseCase() {
      return new usecase.ProfileUseCase(userComponentImpl.provider26.get());
    }

    private usecase.UserPlacesUseCase createUserPlacesUseCase() {
      return new usecase.UserPlacesUseCase(userComponentImpl.provider20.get());
    }

    private usecase.UserAccountUseCase createUserAccountUseCase() {
      return new usecase.UserAccountUseCase(userComponentImpl.provider20.get());
    }

    private planusecase.PlanCacheUseCase createPlanCacheUseCase() {
      return new planusecase.PlanCacheUseCase(userComponentImpl.provider20.get(), userComponentImpl.provider1.get());
    }

    private planusecase.PlanListUseCase createPlanListUseCase() {
      return new planusecase.PlanListUseCase(userComponentImpl.provider20.get());
    }

    private planusecase.PlanDetailUseCase createPlanDetailUseCase() {
      return new planusecase.PlanDetailUseCase(userComponentImpl.provider20.get());
    }

    private planusecase.PlanPurchaseUseCase createPlanPurchaseUseCase() {
      return new planusecase.PlanPurchaseUseCase(userComponentImpl.provider20.get());
    }

    private void initialize(final SavedStateHandle savedStateHandleParam, final dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      this.viewModelProvider0 = new SwitchingProvider<app.home.HomeViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 0);
      this.viewModelProvider1 = new SwitchingProvider<accountui.AccountViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 1);
      this.viewModelProvider2 = new SwitchingProvider<userui.UserInfoViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 2);
      this.viewModelProvider3 = new SwitchingProvider<com.garrefen.user.balance.bank.BankRefreshViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 3);
      this.viewModelProvider4 = new SwitchingProvider<com.garrefen.user.balance.bank.BankViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 4);
      this.viewModelProvider5 = new SwitchingProvider<userui.UserSettingsViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 5);
      this.viewModelProvider6 = new SwitchingProvider<userui.PasswordViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 6);
      this.viewModelProvider7 = new SwitchingProvider<com.garrefen.userpostbooking.cancel.CancelOrderViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 7);
      this.viewModelProvider8 = new SwitchingProvider<com.garrefen.userprofile.category.UserCategoryViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 8);
      this.viewModelProvider9 = new SwitchingProvider<accountui.AccountOrderViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 9);
      this.viewModelProvider10 = new SwitchingProvider<app.home.RatingViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 10);
      this.viewModelProvider11 = new SwitchingProvider<orderui.CreateOrderViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 11);
      this.viewModelProvider12 = new SwitchingProvider<orderui.OrderInfoViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 12);
      this.viewModelProvider13 = new SwitchingProvider<homeui.ClientHomeViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 13);
      this.viewModelProvider14 = new SwitchingProvider<com.garrefen.userprofile.verification.EKYCViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 14);
      this.viewModelProvider15 = new SwitchingProvider<inviteui.InviteViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 15);
      this.viewModelProvider16 = new SwitchingProvider<orderui.OrderServiceViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 16);
      this.viewModelProvider17 = new SwitchingProvider<userui.SavedPlacesViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 17);
      this.viewModelProvider18 = new SwitchingProvider<app.booking.viewmodel.DeliveryViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 18);
      this.viewModelProvider19 = new SwitchingProvider<bookingui.BookingViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 19);
      this.viewModelProvider20 = new SwitchingProvider<AuthViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 20);
      this.viewModelProvider21 = new SwitchingProvider<com.garrefen.user.map.LocationOnMapViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 21);
      this.viewModelProvider22 = new SwitchingProvider<userui.LoginViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 22);
      this.viewModelProvider23 = new SwitchingProvider<com.garrefen.userprofile.verification.VerifyBusinessFormViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 23);
      this.viewModelProvider24 = new SwitchingProvider<userui.TruckConfigViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 24);
      this.viewModelProvider25 = new SwitchingProvider<orderui.OrderSummaryViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 25);
      this.viewModelProvider26 = new SwitchingProvider<bookingui.BookingProfileViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 26);
      this.viewModelProvider27 = new SwitchingProvider<orderui.OrderPaymentViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 27);
      this.viewModelProvider28 = new SwitchingProvider<com.garrefen.user.onboarding.OnboardingViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 28);
      this.viewModelProvider29 = new SwitchingProvider<accountui.AccountOrdersViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 29);
      this.viewModelProvider30 = new SwitchingProvider<homeui.HomeOrderViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 30);
      this.viewModelProvider31 = new SwitchingProvider<orderui.OrderUserViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 31);
      this.viewModelProvider32 = new SwitchingProvider<bookingui.BookingUserViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 32);
      this.viewModelProvider33 = new SwitchingProvider<feedbackui.FeedbackViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 33);
      this.viewModelProvider34 = new SwitchingProvider<OrderContactViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 34);
      this.viewModelProvider35 = new SwitchingProvider<com.garrefen.userprofile.profile.ProfileViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 35);
      this.viewModelProvider36 = new SwitchingProvider<userui.AddressViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 36);
      this.viewModelProvider37 = new SwitchingProvider<com.garrefen.user.searchaddress.SearchAddressViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 37);
      this.viewModelProvider38 = new SwitchingProvider<com.garrefen.user.balance.bank.add.BankListViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 38);
      this.viewModelProvider39 = new SwitchingProvider<userui.OrderListViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 39);
      this.viewModelProvider40 = new SwitchingProvider<planui.PlanViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 40);
      this.viewModelProvider41 = new SwitchingProvider<com.garrefen.user.subscription.SubscriptionViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 41);
      this.viewModelProvider42 = new SwitchingProvider<accountui.AccountUserViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 42);
      this.viewModelProvider43 = new SwitchingProvider<accountui.AccountMainViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 43);
      this.viewModelProvider44 = new SwitchingProvider<OrderNoteViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 44);
      this.viewModelProvider45 = new SwitchingProvider<TruckOrderViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 45);
      this.viewModelProvider46 = new SwitchingProvider<OrderDetailViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 46);
      this.viewModelProvider47 = new SwitchingProvider<userui.UserVerifyViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 47);
      this.viewModelProvider48 = new SwitchingProvider<bookingui.DeviceViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 48);
      this.viewModelProvider49 = new SwitchingProvider<com.garrefen.userprofile.verification.VerifyBusinessViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 49);
      this.viewModelProvider50 = new SwitchingProvider<SessionViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 50);
      this.viewModelProvider51 = new SwitchingProvider<ProfileStateViewModel>(userComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 51);
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> viewModelProviders() {
      return dagger.internal.LazyClassKeyMap.of(ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(52)
          .put(ViewModelKeys.VIEW_MODEL_KEY_0, ((Provider) (viewModelProvider0)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_1, ((Provider) (viewModelProvider1)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_2, ((Provider) (viewModelProvider2)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_3, ((Provider) (viewModelProvider3)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_4, ((Provider) (viewModelProvider4)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_5, ((Provider) (viewModelProvider5)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_6, ((Provider) (viewModelProvider6)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_7, ((Provider) (viewModelProvider7)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_8, ((Provider) (viewModelProvider8)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_9, ((Provider) (viewModelProvider9)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_10, ((Provider) (viewModelProvider10)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_11, ((Provider) (viewModelProvider11)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_12, ((Provider) (viewModelProvider12)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_13, ((Provider) (viewModelProvider13)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_14, ((Provider) (viewModelProvider14)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_15, ((Provider) (viewModelProvider15)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_16, ((Provider) (viewModelProvider16)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_17, ((Provider) (viewModelProvider17)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_18, ((Provider) (viewModelProvider18)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_19, ((Provider) (viewModelProvider19)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_20, ((Provider) (viewModelProvider20)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_21, ((Provider) (viewModelProvider21)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_22, ((Provider) (viewModelProvider22)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_23, ((Provider) (viewModelProvider23)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_24, ((Provider) (viewModelProvider24)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_25, ((Provider) (viewModelProvider25)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_26, ((Provider) (viewModelProvider26)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_27, ((Provider) (viewModelProvider27)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_28, ((Provider) (viewModelProvider28)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_29, ((Provider) (viewModelProvider29)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_30, ((Provider) (viewModelProvider30)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_31, ((Provider) (viewModelProvider31)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_32, ((Provider) (viewModelProvider32)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_33, ((Provider) (viewModelProvider33)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_34, ((Provider) (viewModelProvider34)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_35, ((Provider) (viewModelProvider35)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_36, ((Provider) (viewModelProvider36)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_37, ((Provider) (viewModelProvider37)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_38, ((Provider) (viewModelProvider38)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_39, ((Provider) (viewModelProvider39)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_40, ((Provider) (viewModelProvider40)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_41, ((Provider) (viewModelProvider41)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_42, ((Provider) (viewModelProvider42)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_43, ((Provider) (viewModelProvider43)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_44, ((Provider) (viewModelProvider44)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_45, ((Provider) (viewModelProvider45)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_46, ((Provider) (viewModelProvider46)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_47, ((Provider) (viewModelProvider47)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_48, ((Provider) (viewModelProvider48)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_49, ((Provider) (viewModelProvider49)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_50, ((Provider) (viewModelProvider50)))
          .put(ViewModelKeys.VIEW_MODEL_KEY_51, ((Provider) (viewModelProvider51)))
          .build());
    }

    @Override
    public Map<Class<?>, Object> assistedFactories() {
      return ImmutableMap.of();
    }

    // Creates the view model selected by id.
    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final UserComponentImpl userComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(UserComponentImpl userComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, ViewModelCImpl viewModelCImpl,
          int id) {
        this.userComponentImpl = userComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
            return (T) new app.home.HomeViewModel(viewModelCImpl.createUserSettingsUseCase(), viewModelCImpl.createUpdateUserUseCase(), viewModelCImpl.createProfileUseCase(), viewModelCImpl.createUserProfileUseCase(), viewModelCImpl.createUserPlacesUseCase(), viewModelCImpl.createUserAccountUseCase(), userComponentImpl.provider34.get(), userComponentImpl.provider20.get());
          case 1:
            return (T) new accountui.AccountViewModel(userComponentImpl.provider25.get(), userComponentImpl.provider20.get());
          case 2:
            return (T) new userui.UserInfoViewModel(userComponentImpl.provider20.get());
          case 3:
            return (T) new com.garrefen.user.balance.bank.BankRefreshViewModel(userComponentImpl.provider20.get());
          case 4:
            return (T) new com.garrefen.user.balance.bank.BankViewModel(userComponentImpl.provider20.get());
          case 5:
            return (T) new userui.UserSettingsViewModel(userComponentImpl.provider20.get());
          case 6:
            return (T) new userui.PasswordViewModel(userComponentImpl.provider20.get());
          case 7:
            return (T) new com.garrefen.userpostbooking.cancel.CancelOrderViewModel(userComponentImpl.provider20.get(), userComponentImpl.provider19.get());
          case 8:
            return (T) new com.garrefen.userprofile.category.UserCategoryViewModel(userComponentImpl.provider20.get());
          case 9:
            return (T) new accountui.AccountOrderViewModel(userComponentImpl.provider19.get(), userComponentImpl.provider25.get());
          case 10:
            return (T) new app.home.RatingViewModel();
          case 11:
            return (T) new orderui.CreateOrderViewModel(userComponentImpl.provider25.get(), userComponentImpl.provider16.get(), userComponentImpl.provider20.get(), viewModelCImpl.createOrderCacheUseCase(), viewModelCImpl.savedStateHandle, viewModelCImpl.createOrderHistoryUseCase(), viewModelCImpl.createCachedOrderUseCase(), viewModelCImpl.createFetchUserUseCase(), viewModelCImpl.createMainDataUseCase());
          case 12:
            return (T) new orderui.OrderInfoViewModel(userComponentImpl.provider25.get());
          case 13:
            return (T) new homeui.ClientHomeViewModel(userComponentImpl.provider20.get(), userComponentImpl.provider19.get(), viewModelCImpl.createOrderCacheUseCase(), viewModelCImpl.createUserBalanceUseCase(), viewModelCImpl.createCachedOrderUseCase(), viewModelCImpl.createUpdateOrderUseCase(), viewModelCImpl.createAnnouncementUseCase(), viewModelCImpl.createCachedAnnouncementUseCase(), viewModelCImpl.createPlanStatusUseCase());
          case 14:
            return (T) new com.garrefen.userprofile.verification.EKYCViewModel(userComponentImpl.provider20.get(), viewModelCImpl.createUserProfileUseCase(), viewModelCImpl.createUserSettingsUseCase());
          case 15:
            return (T) new inviteui.InviteViewModel(userComponentImpl.provider20.get());
          case 16:
            return (T) new orderui.OrderServiceViewModel(userComponentImpl.provider25.get(), userComponentImpl.provider16.get(), userComponentImpl.provider36.get());
          case 17:
            return (T) new userui.SavedPlacesViewModel(userComponentImpl.provider20.get(), userComponentImpl.provider25.get(), userComponentImpl.provider1.get());
          case 18:
            return (T) new app.booking.viewmodel.DeliveryViewModel(userComponentImpl.provider16.get(), userComponentImpl.provider20.get(), userComponentImpl.provider25.get(), viewModelCImpl.createOrderCacheUseCase(), userComponentImpl.provider34.get());
          case 19:
            return (T) new bookingui.BookingViewModel(userComponentImpl.provider16.get(), userComponentImpl.provider19.get(), viewModelCImpl.createConfigUseCase());
          case 20:
            return (T) new AuthViewModel(userComponentImpl.provider20.get());
          case 21:
            return (T) new com.garrefen.user.map.LocationOnMapViewModel(userComponentImpl.provider19.get());
          case 22:
            return (T) new userui.LoginViewModel(userComponentImpl.provider20.get(), userComponentImpl.provider25.get());
          case 23:
            return (T) new com.garrefen.userprofile.verification.VerifyBusinessFormViewModel(userComponentImpl.provider20.get());
          case 24:
            return (T) new userui.TruckConfigViewModel(userComponentImpl.provider33.get());
          case 25:
            return (T) new orderui.OrderSummaryViewModel(userComponentImpl.provider25.get(), userComponentImpl.provider16.get(), userComponentImpl.provider20.get(), userComponentImpl.provider19.get());
          case 26:
            return (T) new bookingui.BookingProfileViewModel(userComponentImpl.provider25.get(), userComponentImpl.provider26.get());
          case 27:
            return (T) new orderui.OrderPaymentViewModel(userComponentImpl.provider25.get(), userComponentImpl.provider16.get(), userComponentImpl.provider20.get(), viewModelCImpl.createOrderCacheUseCase());
          case 28:
            return (T) new com.garrefen.user.onboarding.OnboardingViewModel();
          case 29:
            return (T) new accountui.AccountOrdersViewModel(userComponentImpl.provider19.get(), userComponentImpl.provider20.get(), userComponentImpl.provider25.get());
          case 30:
            return (T) new homeui.HomeOrderViewModel(userComponentImpl.provider25.get());
          case 31:
            return (T) new orderui.OrderUserViewModel(userComponentImpl.provider20.get());
          case 32:
            return (T) new bookingui.BookingUserViewModel(userComponentImpl.provider20.get());
          case 33:
            return (T) new feedbackui.FeedbackViewModel(userComponentImpl.provider20.get());
          case 34:
            return (T) new OrderContactViewModel(userComponentImpl.provider20.get());
          case 35:
            return (T) new com.garrefen.userprofile.profile.ProfileViewModel(userComponentImpl.provider20.get());
          case 36:
            return (T) new userui.AddressViewModel(userComponentImpl.provider20.get(), userComponentImpl.provider16.get(), userComponentImpl.provider34.get());
          case 37:
            return (T) new com.garrefen.user.searchaddress.SearchAddressViewModel(userComponentImpl.provider20.get());
          case 38:
            return (T) new com.garrefen.user.balance.bank.add.BankListViewModel(userComponentImpl.provider20.get());
          case 39:
            return (T) new userui.OrderListViewModel(userComponentImpl.provider25.get());
          case 40:
            return (T) new planui.PlanViewModel(userComponentImpl.provider20.get(), userComponentImpl.provider25.get(), userComponentImpl.provider1.get());
          case 41:
            return (T) new com.garrefen.user.subscription.SubscriptionViewModel(viewModelCImpl.createSubscriptionUseCase());
          case 42:
            return (T) new accountui.AccountUserViewModel(userComponentImpl.provider20.get());
          case 43:
            return (T) new accountui.AccountMainViewModel(userComponentImpl.provider19.get(), userComponentImpl.provider25.get());
          case 44:
            return (T) new OrderNoteViewModel();
          case 45:
            return (T) new TruckOrderViewModel(userComponentImpl.provider33.get(), userComponentImpl.provider37.get(), viewModelCImpl.createFetchOrderUseCase());
          case 46:
            return (T) new OrderDetailViewModel(userComponentImpl.provider25.get(), userComponentImpl.provider16.get(), userComponentImpl.provider20.get(), viewModelCImpl.createOrderCacheUseCase(), viewModelCImpl.createUpdateOrderUseCase(), viewModelCImpl.createOrderStatusUseCase(), viewModelCImpl.createFetchOrderUseCase(), viewModelCImpl.savedStateHandle);
          case 47:
            return (T) new userui.UserVerifyViewModel(userComponentImpl.provider20.get());
          case 48:
            return (T) new bookingui.DeviceViewModel(viewModelCImpl.createDeviceUseCase());
          case 49:
            return (T) new com.garrefen.userprofile.verification.VerifyBusinessViewModel(userComponentImpl.provider20.get(), userComponentImpl.provider26.get());
          case 50:
            return (T) new SessionViewModel(userComponentImpl.provider8.get(), userComponentImpl.provider0.get());
          case 51:
            return (T) new ProfileStateViewModel(userComponentImpl.module1.config(), userComponentImpl.provider20.get(), userComponentImpl.provider38.get(), userComponentImpl.provider25.get());
          default: throw new AssertionError(id);
        }
      }
    }

    // Class-name keys of the view model map, indexed like the providers above.
    private static final class ViewModelKeys {
      static String VIEW_MODEL_KEY_0 = "";

      static String VIEW_MODEL_KEY_1 = "";

      static String VIEW_MODEL_KEY_2 = "";

      static String VIEW_MODEL_KEY_3 = "com.garrefen.user.balance.bank.k";

      static String VIEW_MODEL_KEY_4 = "com.garrefen.user.balance.bank.m";

      static String VIEW_MODEL_KEY_5 = "";

      static String VIEW_MODEL_KEY_6 = "";

      static String VIEW_MODEL_KEY_7 = "com.garrefen.userpostbooking.cancel.c";

      static String VIEW_MODEL_KEY_8 = "com.garrefen.userprofile.category.i";

      static String VIEW_MODEL_KEY_9 = "";

      static String VIEW_MODEL_KEY_10 = "";

      static String VIEW_MODEL_KEY_11 = "";

      static String VIEW_MODEL_KEY_12 = "";

      static String VIEW_MODEL_KEY_13 = "";

      static String VIEW_MODEL_KEY_14 = "com.garrefen.userprofile.verification.g";

      static String VIEW_MODEL_KEY_15 = "";

      static String VIEW_MODEL_KEY_16 = "";

      static String VIEW_MODEL_KEY_17 = "";

      static String VIEW_MODEL_KEY_18 = "";

      static String VIEW_MODEL_KEY_19 = "";

      static String VIEW_MODEL_KEY_20 = "";

      static String VIEW_MODEL_KEY_21 = "com.garrefen.user.map.d";

      static String VIEW_MODEL_KEY_22 = "";

      static String VIEW_MODEL_KEY_23 = "com.garrefen.userprofile.verification.j";

      static String VIEW_MODEL_KEY_24 = "";

      static String VIEW_MODEL_KEY_25 = "";

      static String VIEW_MODEL_KEY_26 = "";

      static String VIEW_MODEL_KEY_27 = "";

      static String VIEW_MODEL_KEY_28 = "";

      static String VIEW_MODEL_KEY_29 = "";

      static String VIEW_MODEL_KEY_30 = "";

      static String VIEW_MODEL_KEY_31 = "";

      static String VIEW_MODEL_KEY_32 = "";

      static String VIEW_MODEL_KEY_33 = "";

      static String VIEW_MODEL_KEY_34 = "";

      static String VIEW_MODEL_KEY_35 = "com.garrefen.userprofile.profile.n";

      static String VIEW_MODEL_KEY_36 = "";

      static String VIEW_MODEL_KEY_37 = "com.garrefen.user.searchaddress.v";

      static String VIEW_MODEL_KEY_38 = "com.garrefen.user.balance.bank.add.v";

      static String VIEW_MODEL_KEY_39 = "";

      static String VIEW_MODEL_KEY_40 = "";

      static String VIEW_MODEL_KEY_41 = "com.garrefen.user.subscription.h";

      static String VIEW_MODEL_KEY_42 = "";

      static String VIEW_MODEL_KEY_43 = "";

      static String VIEW_MODEL_KEY_44 = "";

      static String VIEW_MODEL_KEY_45 = "";

      static String VIEW_MODEL_KEY_46 = "";

      static String VIEW_MODEL_KEY_47 = "";

      static String VIEW_MODEL_KEY_48 = "";

      static String VIEW_MODEL_KEY_49 = "com.garrefen.userprofile.verification.l";

      static String VIEW_MODEL_KEY_50 = "";

      static String VIEW_MODEL_KEY_51 = "";
    }
  }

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
    public ActivityCBuilder b(Activity activity) {
      this.activity=dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public UserActivityComponent activity() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(userComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  private static final class ActivityCImpl extends UserActivityComponent {
    private final UserComponentImpl userComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(UserComponentImpl userComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.userComponentImpl = userComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    private InviteFriendsActivity injectInviteFriendsActivity(InviteFriendsActivity instance) {
      com.garrefen.user.invite.InviteFriendsActivityInjector.injectMainRepository(instance, userComponentImpl.provider19.get());
      return instance;
    }

    private ItemDescriptionActivity injectItemDescriptionActivity(ItemDescriptionActivity instance) {
      com.garrefen.userprebooking.create.ItemDescriptionActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private LinkSocialAccountActivity injectLinkSocialAccountActivity(LinkSocialAccountActivity instance) {
      com.garrefen.userprofile.LinkSocialAccountActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private NWCreateOrderActivity injectNWCreateOrderActivity(NWCreateOrderActivity instance) {
      com.garrefen.userprebooking.create.CreateOrderActivityInjector.injectSessionManager(instance, userComponentImpl.provider0.get());
      com.garrefen.userprebooking.create.CreateOrderActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
      com.garrefen.userpostbooking.v2.OrderDetailActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      com.garrefen.userpostbooking.v2.OrderDetailActivityInjector.injectMainRepository(instance, userComponentImpl.provider19.get());
      com.garrefen.userpostbooking.v2.OrderDetailActivityInjector.injectUserRepository(instance, userComponentImpl.provider20.get());
      com.garrefen.userpostbooking.v2.OrderDetailActivityInjector.injectConfigRepository(instance, userComponentImpl.provider16.get());
      com.garrefen.userpostbooking.v2.OrderDetailActivityInjector.injectCachedOrderUseCase(instance, createCachedOrderUseCase());
      com.garrefen.userpostbooking.v2.OrderDetailActivityInjector.injectOrderDetailUseCase(instance, createOrderDetailUseCase());
      com.garrefen.userpostbooking.v2.OrderDetailActivityInjector.injectOrderConfigUseCase(instance, userComponentImpl.createOrderConfigUseCase());
      com.garrefen.userpostbooking.v2.OrderDetailActivityInjector.injectFetchUserUseCase(instance, createFetchUserUseCase());
      return instance;
    }

    private PartnerOrderDetail injectPartnerOrderDetail(PartnerOrderDetail instance) {
      PartnerOrderDetailInjector.injectMainRepository(instance, userComponentImpl.provider19.get());
      return instance;
    }

    private QRPayActivity injectQRPayActivity(QRPayActivity instance) {
      com.garrefen.user.balance.QRPayActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private RecipientInfoActivity injectRecipientInfoActivity(RecipientInfoActivity instance) {
      RecipientInfoActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private RecipientInfoActivityV2 injectRecipientInfoActivityV2(RecipientInfoActivityV2 instance) {
      RecipientInfoActivityV2Injector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private RentOrderDetailActivity injectRentOrderDetailActivity(RentOrderDetailActivity instance) {
      com.garrefen.userpostbooking.aharent.RentOrderDetailActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      com.garrefen.userpostbooking.aharent.RentOrderDetailActivityInjector.injectMainRepository(instance, userComponentImpl.provider19.get());
      com.garrefen.userpostbooking.aharent.RentOrderDetailActivityInjector.injectOrderMainRepository(instance, userComponentImpl.provider19.get());
      com.garrefen.userpostbooking.aharent.RentOrderDetailActivityInjector.injectUserRepository(instance, userComponentImpl.provider20.get());
      com.garrefen.userpostbooking.aharent.RentOrderDetailActivityInjector.injectOrderTrackingRepository(instance, userComponentImpl.provider13.get());
      return instance;
    }

    private ReportActivity injectReportActivity(ReportActivity instance) {
      com.garrefen.userpostbooking.report.ReportActivityInjector.injectMainRepository(instance, userComponentImpl.provider19.get());
      return instance;
    }

    private RequestLocationActivity injectRequestLocationActivity(RequestLocationActivity instance) {
      com.garrefen.user.location.RequestLocationActivityInjector.injectMainRepository(instance, userComponentImpl.provider19.get());
      return instance;
    }

    private SafetyActivity injectSafetyActivity(SafetyActivity instance) {
      com.garrefen.userpostbooking.safety.SafetyActivityInjector.injectMainRepository(instance, userComponentImpl.provider19.get());
      return instance;
    }

    private SearchAddressActivity injectSearchAddressActivity(SearchAddressActivity instance) {
      com.garrefen.user.searchaddress.SearchAddressActivityInjector.injectMainRepository(instance, userComponentImpl.provider19.get());
      com.garrefen.user.searchaddress.SearchAddressActivityInjector.injectUserRepository(instance, userComponentImpl.provider20.get());
      com.garrefen.user.searchaddress.SearchAddressActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private TruckItemDescriptionActivity injectTruckItemDescriptionActivity(TruckItemDescriptionActivity instance) {
      com.garrefen.userprebooking.truck.TruckItemDescriptionActivityInjector.injectServiceConfigProvider(instance, userComponentImpl.provider33.get());
      com.garrefen.userprebooking.truck.TruckItemDescriptionActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private TruckItemDetailActivity injectTruckItemDetailActivity(TruckItemDetailActivity instance) {
      com.garrefen.userprebooking.truck.TruckItemDetailActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private UpdateRouteActivity injectUpdateRouteActivity(UpdateRouteActivity instance) {
      com.garrefen.userpostbooking.UpdateRouteActivityInjector.injectMainRepository(instance, userComponentImpl.provider19.get());
      return instance;
    }

    private WithdrawalActivity injectWithdrawalActivity(WithdrawalActivity instance) {
      WithdrawalActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private ZendeskHelpActivity injectZendeskHelpActivity(ZendeskHelpActivity instance) {
      com.garrefen.user.help.ZendeskHelpActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private orderdetailusecase.OrderDetailUseCase createOrderDetailUseCase() {
      return new orderdetailusecase.OrderDetailUseCase(userComponentImpl.provider1.get(), userComponentImpl.provider25.get());
    }

    private usecase.FetchUserUseCase createFetchUserUseCase() {
      return new usecase.FetchUserUseCase(userComponentImpl.provider20.get());
    }

    private usecase.CachedOrderUseCase createCachedOrderUseCase() {
      return new usecase.CachedOrderUseCase(userComponentImpl.provider1.get(), userComponentImpl.provider25.get());
    }

    private AccountVerificationActivity injectAccountVerificationActivity(AccountVerificationActivity instance) {
      com.garrefen.userprofile.verification.AccountVerificationActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      com.garrefen.userprofile.verification.AccountVerificationActivityInjector.injectUserRepository(instance, userComponentImpl.provider20.get());
      return instance;
    }

    private ActivatePhoneActivity injectActivatePhoneActivity(ActivatePhoneActivity instance) {
      com.garrefen.userauth.verification.ActivatePhoneActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private AddPlaceActivity injectAddPlaceActivity(AddPlaceActivity instance) {
      com.garrefen.user.searchaddress.AddPlaceActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      com.garrefen.user.searchaddress.AddPlaceActivityInjector.injectUserRepository(instance, userComponentImpl.provider20.get());
      return instance;
    }

    private AnnouncementDetailActivity injectAnnouncementDetailActivity(AnnouncementDetailActivity instance) {
      com.garrefen.user.balance.AnnouncementDetailActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      com.garrefen.user.balance.AnnouncementDetailActivityInjector.injectAnnouncementStore(instance, userComponentImpl.provider32.get());
      com.garrefen.user.balance.AnnouncementDetailActivityInjector.injectMainRepository(instance, userComponentImpl.provider19.get());
      return instance;
    }

    private BankAccountActivity injectBankAccountActivity(BankAccountActivity instance) {
      com.garrefen.user.balance.bank.BankAccountActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private BaseChatActivity injectBaseChatActivity(BaseChatActivity instance) {
      com.garrefen.library.chat.BaseChatActivityInjector.injectChatRepository(instance, userComponentImpl.provider27.get());
      return instance;
    }

    private ClientMainActivity injectClientMainActivity(ClientMainActivity instance) {
      ClientMainActivityInjector.injectHomeMainRepository(instance, userComponentImpl.provider19.get());
      ClientMainActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      ClientMainActivityInjector.injectMainRepository(instance, userComponentImpl.provider19.get());
      return instance;
    }

    private CreateOrderActivity injectCreateOrderActivity(CreateOrderActivity instance) {
      com.garrefen.userprebooking.create.CreateOrderActivityInjector.injectSessionManager(instance, userComponentImpl.provider0.get());
      com.garrefen.userprebooking.create.CreateOrderActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private EmployeeManagerActivity injectEmployeeManagerActivity(EmployeeManagerActivity instance) {
      com.garrefen.user.general.EmployeeManagerActivityInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private FavoriteDriverActivity injectFavoriteDriverActivity(FavoriteDriverActivity instance) {
      com.garrefen.user.favorite.FavoriteDriverActivityInjector.injectMainRepository(instance, userComponentImpl.provider19.get());
      com.garrefen.user.favorite.FavoriteDriverActivityInjector.injectSessionManager(instance, userComponentImpl.provider0.get());
      return instance;
    }

    @Override
    public void inject(DraftOrderActivity activity) {
    }

    @Override
    public void inject(NWCreateOrderActivity activity) {
      injectNWCreateOrderActivity(activity);
    }

    @Override
    public void inject(ReportActivity activity) {
      injectReportActivity(activity);
    }

    @Override
    public void inject(UserPaymentActivity activity) {
    }

    @Override
    public void inject(UpdateRouteActivity activity) {
      injectUpdateRouteActivity(activity);
    }

    @Override
    public void inject(SearchAddressActivity activity) {
      injectSearchAddressActivity(activity);
    }

    @Override
    public void inject(TruckItemDetailActivity activity) {
      injectTruckItemDetailActivity(activity);
    }

    @Override
    public void inject(QRPayActivity activity) {
      injectQRPayActivity(activity);
    }

    @Override
    public void inject(FavoriteDriverActivity activity) {
      injectFavoriteDriverActivity(activity);
    }

    @Override
    public void inject(TruckItemDescriptionActivity activity) {
      injectTruckItemDescriptionActivity(activity);
    }

    @Override
    public void inject(SelectAmountActivity activity) {
    }

    @Override
    public void inject(com.garrefen.usercore.CoreActivity activity) {
    }

    @Override
    public void inject(AddPlaceActivity activity) {
      injectAddPlaceActivity(activity);
    }

    @Override
    public void inject(IntercityActivity activity) {
    }

    @Override
    public void inject(ClientMainActivity activity) {
      injectClientMainActivity(activity);
    }

    @Override
    public void inject(RentOrderDetailActivity activity) {
      injectRentOrderDetailActivity(activity);
    }

    @Override
    public void inject(PartnerOrderDetail detail) {
      injectPartnerOrderDetail(detail);
    }

    @Override
    public void inject(SubscriptionActivity activity) {
    }

    @Override
    public void inject(NWRecipientInfoActivity activity) {
    }

    @Override
    public void inject(RentTrackingDriverActivity activity) {
    }

    @Override
    public void inject(MoneyTransferActivity activity) {
    }

    @Override
    public void inject(SavedPlacesActivity activity) {
    }

    @Override
    public void inject(ActivatePhoneActivity activity) {
      injectActivatePhoneActivity(activity);
    }

    @Override
    public void inject(WebViewActivity activity) {
    }

    @Override
    public void inject(RecipientInfoActivityV2 activity) {
      injectRecipientInfoActivityV2(activity);
    }

    @Override
    public void inject(CancelReasonActivity activity) {
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory viewModelFactoryParams() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(createBooleanMap(), new ViewModelCBuilder(userComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public void inject(UserCategoryActivity activity) {
    }

    @Override
    public void inject(SelectOrderActivity activity) {
    }

    @Override
    public void inject(ZendeskHelpActivity activity) {
      injectZendeskHelpActivity(activity);
    }

    @Override
    public void inject(UserAhaRideActivity activity) {
    }

    @Override
    public void inject(UserProfileActivity activity) {
    }

    @Override
    public void inject(AppRatingActivity activity) {
    }

    @Override
    public void inject(UserBalanceActivity activity) {
    }

    @Override
    public void inject(AdditionFeeActivity activity) {
    }

    @Override
    public void inject(VouchersActivity activity) {
    }

    @Override
    public void inject(AccountVerifyActivity activity) {
    }

    @Override
    public void inject(BankPaymentActivity activity) {
    }

    @Override
    public void inject(RequestLocationActivity activity) {
      injectRequestLocationActivity(activity);
    }

    @Override
    public void inject(AccountVerificationActivity activity) {
      injectAccountVerificationActivity(activity);
    }

    @Override
    public void inject(OrderDetailActivity activity) {
      injectOrderDetailActivity(activity);
    }

    @Override
    public void inject(BaseChatActivity activity) {
      injectBaseChatActivity(activity);
    }

    @Override
    public void inject(LocationOnMapsActivity activity) {
    }

    @Override
    public void inject(LinkSocialAccountActivity activity) {
      injectLinkSocialAccountActivity(activity);
    }

    @Override
    public void inject(CreateOrderActivity activity) {
      injectCreateOrderActivity(activity);
    }

    @Override
    public void inject(PasswordActivity activity) {
    }

    @Override
    public void inject(SafetyActivity activity) {
      injectSafetyActivity(activity);
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(userComponentImpl, activityRetainedComponentImpl, activityCImpl);
    }

    @Override
    public void inject(EmployeeManagerActivity activity) {
      injectEmployeeManagerActivity(activity);
    }

    @Override
    public void inject(ShareFeedbackActivity activity) {
    }

    @Override
    public void inject(ItemDescriptionActivity activity) {
      injectItemDescriptionActivity(activity);
    }

    @Override
    public void inject(RecipientInfoActivity activity) {
      injectRecipientInfoActivity(activity);
    }

    @Override
    public void inject(AnnouncementActivity activity) {
    }

    @Override
    public void inject(FragmentActivity activity) {
    }

    @Override
    public void inject(TipActivity activity) {
    }

    public Map<Class<?>, Boolean> createBooleanMap() {
      return dagger.internal.LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(52)
          .put(ActivityKeys.ACTIVITY_KEY_0, userui.HomeViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_1, accountui.AccountViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_2, userui.UserInfoViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_3, com.garrefen.user.balance.bank.BankViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_4, com.garrefen.user.balance.bank.BankDetailViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_5, userui.UserSettingsViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_6, userui.PasswordViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_7, com.garrefen.userpostbooking.cancel.CancelReasonViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_8, com.garrefen.userprofile.category.UserCategoryViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_9, accountui.AccountOrderViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_10, ratingui.RatingViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_11, orderui.CreateOrderViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_12, orderui.OrderInfoViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_13, homeui.ClientHomeViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_14, com.garrefen.userprofile.verification.VerificationViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_15, inviteui.InviteViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_16, orderui.OrderServiceViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_17, userui.SavedPlacesViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_18, orderui.DeliveryViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_19, bookingui.BookingViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_20, userui.AuthViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_21, com.garrefen.user.map.MapViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_22, userui.LoginViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_23, com.garrefen.userprofile.verification.VerificationInfoViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_24, userui.TruckConfigViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_25, orderui.OrderSummaryViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_26, bookingui.BookingProfileViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_27, orderui.OrderPaymentViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_28, onboardingui.OnboardingViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_29, accountui.AccountOrdersViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_30, homeui.HomeOrderViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_31, orderui.OrderUserViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_32, bookingui.BookingUserViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_33, feedbackui.FeedbackViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_34, OrderContactViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_35, com.garrefen.userprofile.profile.ProfileViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_36, userui.AddressViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_37, com.garrefen.user.searchaddress.SearchAddressViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_38, com.garrefen.user.balance.bank.add.SearchBankViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_39, userui.OrderListViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_40, planui.PlanViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_41, com.garrefen.user.subscription.SubscriptionViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_42, accountui.AccountUserViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_43, accountui.AccountMainViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_44, OrderNoteViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_45, TruckOrderViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_46, orderui.OrderDetailViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_47, userui.UserVerifyViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_48, bookingui.DeviceViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_49, com.garrefen.userprofile.verification.VerificationProfileViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_50, SessionViewModelKey.provide())
          .put(ActivityKeys.ACTIVITY_KEY_51, ProfileStateViewModelKey.provide())
          .build());
    }

    @Override
    public void inject(BankAccountActivity activity) {
      injectBankAccountActivity(activity);
    }

    @Override
    public void inject(ReportLocationActivity activity) {
    }

    @Override
    public void inject(AnnouncementDetailActivity activity) {
      injectAnnouncementDetailActivity(activity);
    }

    @Override
    public void inject(SearchOrderHistoryActivity activity) {
    }

    @Override
    public void inject(NewOrderActivity activity) {
    }

    @Override
    public void inject(AuthenticateActivity activity) {
    }

    @Override
    public void inject(CreateFormActivity activity) {
    }

    @Override
    public void inject(WithdrawalActivity activity) {
      injectWithdrawalActivity(activity);
    }

    @Override
    public void inject(InviteFriendsActivity activity) {
      injectInviteFriendsActivity(activity);
    }

    @Override
    public void inject(SearchBankNameActivity activity) {
    }

    // Class-name keys of the view model key map, indexed like the view model providers.
    private static final class ActivityKeys {
      static String ACTIVITY_KEY_0 = "";

      static String ACTIVITY_KEY_1 = "";

      static String ACTIVITY_KEY_2 = "";

      static String ACTIVITY_KEY_3 = "com.garrefen.user.balance.bank.k";

      static String ACTIVITY_KEY_4 = "com.garrefen.user.balance.bank.m";

      static String ACTIVITY_KEY_5 = "";

      static String ACTIVITY_KEY_6 = "";

      static String ACTIVITY_KEY_7 = "com.garrefen.userpostbooking.cancel.c";

      static String ACTIVITY_KEY_8 = "com.garrefen.userprofile.category.i";

      static String ACTIVITY_KEY_9 = "";

      static String ACTIVITY_KEY_10 = "";

      static String ACTIVITY_KEY_11 = "";

      static String ACTIVITY_KEY_12 = "";

      static String ACTIVITY_KEY_13 = "";

      static String ACTIVITY_KEY_14 = "com.garrefen.userprofile.verification.g";

      static String ACTIVITY_KEY_15 = "";

      static String ACTIVITY_KEY_16 = "";

      static String ACTIVITY_KEY_17 = "";

      static String ACTIVITY_KEY_18 = "";

      static String ACTIVITY_KEY_19 = "";

      static String ACTIVITY_KEY_20 = "";

      static String ACTIVITY_KEY_21 = "com.garrefen.user.map.d";

      static String ACTIVITY_KEY_22 = "";

      static String ACTIVITY_KEY_23 = "com.garrefen.userprofile.verification.j";

      static String ACTIVITY_KEY_24 = "";

      static String ACTIVITY_KEY_25 = "";

      static String ACTIVITY_KEY_26 = "";

      static String ACTIVITY_KEY_27 = "";

      static String ACTIVITY_KEY_28 = "com.garrefen.user.onboarding.a";

      static String ACTIVITY_KEY_29 = "";

      static String ACTIVITY_KEY_30 = "";

      static String ACTIVITY_KEY_31 = "";

      static String ACTIVITY_KEY_32 = "";

      static String ACTIVITY_KEY_33 = "";

      static String ACTIVITY_KEY_34 = "";

      static String ACTIVITY_KEY_35 = "com.garrefen.userprofile.profile.n";

      static String ACTIVITY_KEY_36 = "";

      static String ACTIVITY_KEY_37 = "com.garrefen.user.searchaddress.v";

      static String ACTIVITY_KEY_38 = "com.garrefen.user.balance.bank.add.v";

      static String ACTIVITY_KEY_39 = "";

      static String ACTIVITY_KEY_40 = "";

      static String ACTIVITY_KEY_41 = "com.garrefen.user.subscription.h";

      static String ACTIVITY_KEY_42 = "";

      static String ACTIVITY_KEY_43 = "";

      static String ACTIVITY_KEY_44 = "";

      static String ACTIVITY_KEY_45 = "";

      static String ACTIVITY_KEY_46 = "";

      static String ACTIVITY_KEY_47 = "";

      static String ACTIVITY_KEY_48 = "";

      static String ACTIVITY_KEY_49 = "com.garrefen.userprofile.verification.l";

      static String ACTIVITY_KEY_50 = "";

      static String ACTIVITY_KEY_51 = "";
    }
  }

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
    public UserServiceComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(userComponentImpl, service);
    }
  }

  private static final class ServiceComponentImpl extends UserServiceComponent {
    private final UserComponentImpl userComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl = this;

    private ServiceComponentImpl(UserComponentImpl userComponentImpl, Service serviceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(WidgetService service) {
      injectWidgetService(service);
    }

    @Override
    public void inject(FcmHandleService service) {
      injectFcmHandleService(service);
    }

    private FcmHandleService injectFcmHandleService(FcmHandleService instance) {
      com.garrefen.user.service.FcmHandleServiceInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private WidgetService injectWidgetService(WidgetService instance) {
      com.garrefen.user.appwidget.WidgetServiceInjector.injectOrderRepository(instance, userComponentImpl.provider25.get());
      return instance;
    }
  }

  private static final class FragmentCBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final UserComponentImpl userComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(UserComponentImpl userComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl) {
      this.userComponentImpl = userComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder b(Fragment fragment) {
      this.fragment=dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public UserFragmentComponent fragment() {
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(userComponentImpl, activityRetainedComponentImpl, activityCImpl, fragment);
    }
  }

  private static final class FragmentCImpl extends UserFragmentComponent {
    private final UserComponentImpl userComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(UserComponentImpl userComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.userComponentImpl = userComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
    }

    private LoginPasswordFragment injectLoginPasswordFragment(LoginPasswordFragment instance) {
      com.garrefen.userauth.password.LoginPasswordFragmentInjector.injectUserRepository(instance, userComponentImpl.provider20.get());
      return instance;
    }

    private NewPasswordFragment injectNewPasswordFragment(NewPasswordFragment instance) {
      com.garrefen.userauth.password.NewPasswordFragmentInjector.injectUserRepository(instance, userComponentImpl.provider20.get());
      return instance;
    }

    private balance.BalanceFragment injectBalanceFragment(balance.BalanceFragment instance) {
      com.garrefen.user.balance.BalanceFragmentInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private OrderHistoryFragment injectOrderHistoryFragment(OrderHistoryFragment instance) {
      com.garrefen.user.order.history.OrderHistoryFragmentInjector.injectMainRepository(instance, userComponentImpl.provider19.get());
      return instance;
    }

    private mainui.MainFragment injectMainFragment(mainui.MainFragment instance) {
      mainui.MainFragmentInjector.injectMainRepository(instance, userComponentImpl.provider19.get());
      mainui.MainFragmentInjector.injectUserRepository(instance, userComponentImpl.provider20.get());
      mainui.MainFragmentInjector.injectSessionManager(instance, userComponentImpl.provider0.get());
      return instance;
    }

    private com.garrefen.userauth.auth.AuthFragment injectAuthFragment(com.garrefen.userauth.auth.AuthFragment instance) {
      AuthFragmentInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private RequestPasswordLinkFragment injectRequestPasswordLinkFragment(
        RequestPasswordLinkFragment instance) {
      com.garrefen.userauth.password.RequestPasswordLinkFragmentInjector.injectUserRepository(instance, userComponentImpl.provider20.get());
      return instance;
    }

    private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
      com.garrefen.userauth.password.ResetPasswordFragmentInjector.injectUserRepository(instance, userComponentImpl.provider20.get());
      return instance;
    }

    private OrderOptionsFragment injectOrderOptionsFragment(OrderOptionsFragment instance) {
      OrderOptionsFragmentInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private SocialNetworkSignInFragment injectSocialNetworkSignInFragment(
        SocialNetworkSignInFragment instance) {
      com.garrefen.userauth.auth.SocialNetworkSignInFragmentInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private com.garrefen.userprofile.category.CategorySelectFragment injectCategorySelectFragment(
        com.garrefen.userprofile.category.CategorySelectFragment instance) {
      com.garrefen.userprofile.category.CategorySelectFragmentInjector.injectUserRepository(instance, userComponentImpl.provider20.get());
      return instance;
    }

    private TruckHomeFragment injectTruckHomeFragment(TruckHomeFragment instance) {
      truckui.TruckHomeFragmentInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      truckui.TruckHomeFragmentInjector.injectSessionManager(instance, userComponentImpl.provider0.get());
      return instance;
    }

    private TruckPackageInfoFragment injectTruckPackageInfoFragment(
        TruckPackageInfoFragment instance) {
      truckui.TruckPackageInfoFragmentInjector.injectServiceConfigProvider(instance, userComponentImpl.provider33.get());
      return instance;
    }

    private UserRecordsFragment injectUserRecordsFragment(UserRecordsFragment instance) {
      com.garrefen.user.order.history.UserRecordsFragmentInjector.injectMainRepository(instance, userComponentImpl.provider19.get());
      return instance;
    }

    private paymentui.PaymentFragment injectPaymentFragment(paymentui.PaymentFragment instance) {
      paymentui.PaymentFragmentInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      paymentui.PaymentFragmentInjector.injectMainRepository(instance, userComponentImpl.provider19.get());
      return instance;
    }

    private com.garrefen.userprofile.category.CategoryDetailFragment injectCategoryDetailFragment(
        com.garrefen.userprofile.category.CategoryDetailFragment instance) {
      com.garrefen.userprofile.category.CategoryDetailFragmentInjector.injectUserRepository(instance, userComponentImpl.provider20.get());
      return instance;
    }

    private walletui.WalletFragment injectWalletFragment(walletui.WalletFragment instance) {
      walletui.WalletFragmentInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private com.garrefen.user.balance.bank.add.AddBankAccountFragment injectAddBankAccountFragment(
        com.garrefen.user.balance.bank.add.AddBankAccountFragment instance) {
      com.garrefen.user.balance.bank.add.AddBankAccountFragmentInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private com.garrefen.user.balance.bank.add.ConfirmBankAccountFragment injectConfirmBankAccountFragment(
        com.garrefen.user.balance.bank.add.ConfirmBankAccountFragment instance) {
      com.garrefen.user.balance.bank.add.ConfirmBankAccountFragmentInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private deliveryui.DeliveryInfoFragment injectDeliveryInfoFragment(deliveryui.DeliveryInfoFragment instance) {
      deliveryui.DeliveryInfoFragmentInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private AnnouncementFragment injectAnnouncementFragment(AnnouncementFragment instance) {
      com.garrefen.user.announcement.AnnouncementFragmentInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private deliveryui.DeliveryAddressFragment injectDeliveryAddressFragment(deliveryui.DeliveryAddressFragment instance) {
      deliveryui.DeliveryAddressFragmentInjector.injectSessionManager(instance, userComponentImpl.provider0.get());
      return instance;
    }

    private EnableBiometricFragment injectEnableBiometricFragment(EnableBiometricFragment instance) {
      com.garrefen.userauth.password.EnableBiometricFragmentInjector.injectUserRepository(instance, userComponentImpl.provider20.get());
      return instance;
    }

    private EstimateFeeFragment injectEstimateFeeFragment(EstimateFeeFragment instance) {
      estimateui.EstimateFeeFragmentInjector.injectSessionManager(instance, userComponentImpl.provider0.get());
      estimateui.EstimateFeeFragmentInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    private deliveryui.DeliveryPackageFragment injectDeliveryPackageFragment(deliveryui.DeliveryPackageFragment instance) {
      DeliveryPackageFragmentInjector.injectServiceConfigProvider(instance, userComponentImpl.provider33.get());
      return instance;
    }

    private DeliveryPaymentFragment injectDeliveryPaymentFragment(DeliveryPaymentFragment instance) {
      deliveryui.DeliveryPaymentFragmentInjector.injectSessionManager(instance, userComponentImpl.provider0.get());
      return instance;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      com.garrefen.userauth.auth.LoginFragmentInjector.injectActionHandler(instance, userComponentImpl.provider29.get());
      return instance;
    }

    @Override
    public void inject(DeliveryNoteFragment fragment) {
    }

    @Override
    public void inject(promoui.PromoFragment fragment) {
    }

    @Override
    public void inject(com.garrefen.userprebooking.intercity.IntercityOptionFragment fragment) {
    }

    @Override
    public void inject(LoginPasswordFragment fragment) {
      injectLoginPasswordFragment(fragment);
    }

    @Override
    public void inject(VerifyBusinessFragment fragment) {
    }

    @Override
    public void inject(com.garrefen.user.balance.bank.BankListFragment fragment) {
    }

    @Override
    public void inject(EditProfileFragment fragment) {
    }

    @Override
    public void inject(MissMatchCategoryFragment fragment) {
    }

    @Override
    public void inject(SocialNetworkSignInFragment fragment) {
      injectSocialNetworkSignInFragment(fragment);
    }

    @Override
    public void inject(mainui.MainFragment fragment) {
      injectMainFragment(fragment);
    }

    @Override
    public void inject(ServiceListFragment fragment) {
    }

    @Override
    public void inject(deliveryui.DeliveryInfoFragment fragment) {
      injectDeliveryInfoFragment(fragment);
    }

    @Override
    public void inject(VouchersFragment fragment) {
    }

    @Override
    public void inject(DeliveryServiceListFragment fragment) {
    }

    @Override
    public void inject(deliveryui.DeliveryItemFragment fragment) {
    }

    @Override
    public void inject(rideui.RideOptionFragment fragment) {
    }

    @Override
    public void inject(ParentAccountFragment fragment) {
    }

    @Override
    public void inject(feedbackui.FeedbackFragment fragment) {
    }

    @Override
    public void inject(rideui.RideDetailFragment fragment) {
    }

    @Override
    public void inject(deliveryui.DeliveryAddressFragment fragment) {
      injectDeliveryAddressFragment(fragment);
    }

    @Override
    public void inject(TruckPackageInfoFragment fragment) {
      injectTruckPackageInfoFragment(fragment);
    }

    @Override
    public void inject(walletui.WalletFragment fragment) {
      injectWalletFragment(fragment);
    }

    @Override
    public void inject(com.garrefen.userauth.auth.AuthFragment fragment) {
      injectAuthFragment(fragment);
    }

    @Override
    public void inject(EstimateFeeFragment fragment) {
      injectEstimateFeeFragment(fragment);
    }

    @Override
    public void inject(NewPasswordFragment fragment) {
      injectNewPasswordFragment(fragment);
    }

    @Override
    public void inject(com.garrefen.userprebooking.draft.DraftOrderFragment fragment) {
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory viewModelFactoryParams() {
      return activityCImpl.viewModelFactoryParams();
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    @Override
    public void inject(com.garrefen.userprofile.category.CategoryListFragment fragment) {
    }

    @Override
    public void inject(DeliveryOptionFragment fragment) {
    }

    @Override
    public void inject(IntercityServiceListFragment fragment) {
    }

    @Override
    public void inject(HomeFragment fragment) {
    }

    @Override
    public void inject(UserRecordsFragment fragment) {
      injectUserRecordsFragment(fragment);
    }

    @Override
    public void inject(rideui.RideSummaryFragment fragment) {
    }

    @Override
    public void inject(com.garrefen.userprofile.category.CategorySelectFragment fragment) {
      injectCategorySelectFragment(fragment);
    }

    @Override
    public void inject(referralui.ReferralFragment fragment) {
    }

    @Override
    public void inject(referralui.ReferralDetailFragment fragment) {
    }

    @Override
    public void inject(EstimateResultFragment fragment) {
    }

    @Override
    public void inject(com.garrefen.userprebooking.intercity.IntercityDetailFragment fragment) {
    }

    @Override
    public void inject(NewOrderFragment fragment) {
    }

    @Override
    public void inject(EnableBiometricFragment fragment) {
      injectEnableBiometricFragment(fragment);
    }

    @Override
    public void inject(DeliveryHomeFragment fragment) {
    }

    @Override
    public void inject(DeleteUserAccountFragment fragment) {
    }

    @Override
    public void inject(ratingdialog.RatingDialogFragment fragment) {
    }

    @Override
    public void inject(OrderOptionsFragment fragment) {
      injectOrderOptionsFragment(fragment);
    }

    @Override
    public void inject(TruckHomeFragment fragment) {
      injectTruckHomeFragment(fragment);
    }

    @Override
    public void inject(AVFragment fragment) {
    }

    @Override
    public void inject(TruckLoadingFragment fragment) {
    }

    @Override
    public void inject(paymentui.PaymentFragment fragment) {
      injectPaymentFragment(fragment);
    }

    @Override
    public void inject(DeliveryScheduleFragment fragment) {
    }

    @Override
    public void inject(deliveryui.DeliveryDetailFragment fragment) {
    }

    @Override
    public void inject(AnnouncementFragment fragment) {
      injectAnnouncementFragment(fragment);
    }

    @Override
    public void inject(com.garrefen.user.balance.bank.add.ConfirmBankAccountFragment fragment) {
      injectConfirmBankAccountFragment(fragment);
    }

    @Override
    public void inject(com.garrefen.userprofile.category.CategoryDetailFragment fragment) {
      injectCategoryDetailFragment(fragment);
    }

    @Override
    public void inject(SettingFragment fragment) {
    }

    @Override
    public void inject(DeliveryPaymentFragment fragment) {
      injectDeliveryPaymentFragment(fragment);
    }

    @Override
    public void inject(ProfileManagementFragment fragment) {
    }

    @Override
    public void inject(ResetPasswordFragment fragment) {
      injectResetPasswordFragment(fragment);
    }

    @Override
    public void inject(com.garrefen.user.balance.bank.add.AddBankAccountFragment fragment) {
      injectAddBankAccountFragment(fragment);
    }

    @Override
    public void inject(truckui.TruckOptionFragment fragment) {
    }

    @Override
    public void inject(OrderHistoryFragment fragment) {
      injectOrderHistoryFragment(fragment);
    }

    @Override
    public void inject(com.garrefen.userprebooking.truck.TruckItemFragment fragment) {
    }

    @Override
    public void inject(VoucherDetailsFragment fragment) {
    }

    @Override
    public void inject(com.garrefen.user.map.MapPickerFragment fragment) {
    }

    @Override
    public void inject(CreateOrderTruckFragment fragment) {
    }

    @Override
    public void inject(balance.BalanceFragment fragment) {
      injectBalanceFragment(fragment);
    }

    @Override
    public void inject(deliveryui.DeliveryPackageFragment fragment) {
      injectDeliveryPackageFragment(fragment);
    }

    @Override
    public void inject(RequestPasswordLinkFragment fragment) {
      injectRequestPasswordLinkFragment(fragment);
    }
  }
}
