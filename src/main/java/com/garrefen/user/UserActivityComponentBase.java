package com.garrefen.user;

import com.garrefen.flutter_user.FlutterUserEntryPoint;
import com.garrefen.library.WebViewActivityInjector;
import com.garrefen.library.chat.ChatActivityInjector;
import com.garrefen.user.announcement.AnnouncementActivityInjector;
import com.garrefen.user.apprating.AppRatingInjector;
import com.garrefen.user.apprating.ShareFeedbackInjector;
import com.garrefen.user.balance.AnnouncementDetailActivityInjector;
import com.garrefen.user.balance.QRPayActivityInjector;
import com.garrefen.user.balance.SelectAmountActivityInjector;
import com.garrefen.user.balance.UserBalanceActivityInjector;
import com.garrefen.user.balance.WithdrawalActivityInjector;
import com.garrefen.user.balance.bank.BankAccountActivityInjector;
import com.garrefen.user.balance.bank.add.BankAddActivityInjector;
import com.garrefen.user.favorite.FavoriteDriverActivityInjector;
import com.garrefen.user.general.EmployeeManagerInjector;
import com.garrefen.user.help.ZendeskHelpInjector;
import com.garrefen.user.invite.InviteFriendsInjector;
import com.garrefen.user.location.RequestLocationInjector;
import com.garrefen.user.map.LocationOnMapsInjector;
import com.garrefen.user.order.history.SearchOrderHistoryActivity_GeneratedInjector;
import com.garrefen.user.order.others.SelectOrderActivity_GeneratedInjector;
import com.garrefen.user.payment.BankPaymentActivity_GeneratedInjector;
import com.garrefen.user.payment.MoneyTransferActivity_GeneratedInjector;
import com.garrefen.user.payment.UserPaymentActivity_GeneratedInjector;
import com.garrefen.user.profile.AccountVerifyInjector;
import com.garrefen.user.searchaddress.AddPlaceActivityInjector;
import com.garrefen.user.searchaddress.ReportLocationActivityInjector;
import com.garrefen.user.searchaddress.SavedPlacesActivityInjector;
import com.garrefen.user.searchaddress.SearchAddressActivityInjector;
import com.garrefen.user.subscription.SubscriptionActivityInjector;
import com.garrefen.userauth.auth.AuthenticateActivityInjector;
import com.garrefen.userauth.password.PasswordActivityEntryPoint;
import com.garrefen.userauth.verification.ActivatePhoneInjector;
import com.garrefen.usercore.CoreInjector;
import com.garrefen.userpostbooking.PostBookingInjector;
import com.garrefen.userpostbooking.aharent.RentOrderInjector;
import com.garrefen.userpostbooking.aharent.RentTrackingInjector;
import com.garrefen.userpostbooking.cancel.CancelReasonInjector;
import com.garrefen.userpostbooking.report.ReportActivityEntryPoint;
import com.garrefen.userpostbooking.safety.SafetyActivityEntryPoint;
import com.garrefen.userpostbooking.tip.TipActivityEntryPoint;
import com.garrefen.userpostbooking.v2.AdditionFeeActivityEntryPoint;
import com.garrefen.userpostbooking.v2.OrderDetailEntryPoint;
import com.garrefen.userprebooking.create.CreateOrderActivityInjector;
import com.garrefen.userprebooking.create.ItemDescriptionActivityInjector;
import com.garrefen.userprebooking.create.NWCreateOrderActivityInjector;
import com.garrefen.userprebooking.create.NWRecipientInfoActivityInjector;
import com.garrefen.userprebooking.create.NewOrderActivityInjector;
import com.garrefen.userprebooking.create.PartnerOrderDetailInjector;
import com.garrefen.userprebooking.create.RecipientInfoActivityInjector;
import com.garrefen.userprebooking.create.RecipientInfoActivityV2Injector;
import com.garrefen.userprebooking.draft.CreateFormActivityInjector;
import com.garrefen.userprebooking.draft.DraftOrderActivityInjector;
import com.garrefen.userprebooking.voucher.VouchersActivityInjector;
import com.garrefen.userprebooking.intercity.IntercityActivityInjector;
import com.garrefen.userprofile.LinkSocialAccountActivityInjector;
import com.garrefen.userprofile.category.CategoryActivityInjector;
import com.garrefen.userprofile.profile.UserProfileActivityInjector;
import com.garrefen.userprofile.verification.AccountVerificationInjector;

// Activity-level component base that aggregates the injector interfaces of all modules.
public abstract class UserActivityComponentBase implements FlutterUserEntryPoint, WebViewActivityInjector, ChatActivityInjector,
        ClientMainActivityInjector, ActivityInjector, AnnouncementActivityInjector, AppRatingInjector, ShareFeedbackInjector,
        AnnouncementDetailActivityInjector, QRPayActivityInjector, SelectAmountActivityInjector, UserBalanceActivityInjector, WithdrawalActivityInjector, BankAccountActivityInjector,
        BankAddActivityInjector, FavoriteDriverActivityInjector, EmployeeManagerInjector, ZendeskHelpInjector, InviteFriendsInjector,
        RequestLocationInjector, LocationOnMapsInjector, SearchOrderHistoryActivity_GeneratedInjector, SelectOrderActivity_GeneratedInjector, BankPaymentActivity_GeneratedInjector,
        MoneyTransferActivity_GeneratedInjector, UserPaymentActivity_GeneratedInjector, AccountVerifyInjector, AddPlaceActivityInjector,
        ReportLocationActivityInjector, SavedPlacesActivityInjector, SearchAddressActivityInjector, SubscriptionActivityInjector,
        AuthenticateActivityInjector, PasswordActivityEntryPoint, ActivatePhoneInjector, CoreInjector, PostBookingInjector,
        RentOrderInjector, RentTrackingInjector, CancelReasonInjector, ReportActivityEntryPoint, SafetyActivityEntryPoint,
        TipActivityEntryPoint, AdditionFeeActivityEntryPoint, OrderDetailEntryPoint, CreateOrderActivityInjector, ItemDescriptionActivityInjector,
        NWCreateOrderActivityInjector, NWRecipientInfoActivityInjector, NewOrderActivityInjector, PartnerOrderDetailInjector, RecipientInfoActivityV2Injector,
        RecipientInfoActivityInjector, CreateFormActivityInjector, DraftOrderActivityInjector,
        VouchersActivityInjector, IntercityActivityInjector,
        LinkSocialAccountActivityInjector, CategoryActivityInjector, UserProfileActivityInjector, AccountVerificationInjector,
        dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

}
