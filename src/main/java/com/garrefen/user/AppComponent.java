package com.garrefen.user;

import benefit.BenefitFragmentInjector;
import benefit.BenefitListInjector;

import com.garrefen.user.announcement.AnnouncementFragmentInjector;
import com.garrefen.user.balance.InjectedFragmentInjector;
import com.garrefen.user.balance.bank.BankFragmentInjector;
import com.garrefen.user.balance.bank.add.BankAddFragmentInjector;
import com.garrefen.user.balance.bank.add.BankAddScreenInjector;
import com.garrefen.user.map.LocationOnMapsFragmentInjector;
import com.garrefen.user.order.history.OrderHistoryFragment_GeneratedInjector;
import com.garrefen.user.order.history.UserRecordsFragment_GeneratedInjector;
import com.garrefen.user.profile.ProfileManagementFragmentInjector;
import com.garrefen.userauth.auth.FragmentInjector;
import com.garrefen.userauth.auth.LoginFragmentInjector;
import com.garrefen.userauth.auth.SocialNetworkSignInFragmentInjector;
import com.garrefen.userauth.password.EnableBiometricFragmentEntryPoint;
import com.garrefen.userauth.password.LoginPasswordFragmentEntryPoint;
import com.garrefen.userauth.password.NewPasswordFragmentEntryPoint;
import com.garrefen.userauth.password.RequestPasswordLinkFragmentEntryPoint;
import com.garrefen.userauth.password.ResetPasswordFragmentEntryPoint;
import com.garrefen.userprebooking.create.InjectableActivityEntryPoint;
import com.garrefen.userprebooking.create.NewOrderFragmentInjector;
import com.garrefen.userprebooking.create.ServiceListFragmentInjector;
import com.garrefen.userprebooking.draft.DraftFragmentInjector;
import com.garrefen.userprebooking.intercity.IntercityActivityInjector;
import com.garrefen.userprebooking.intercity.IntercityFragmentInjector;
import com.garrefen.userprebooking.intercity.IntercityInjector;
import com.garrefen.userprebooking.truck.TruckInjector;
import com.garrefen.userprebooking.voucher.VoucherDetailsFragmentInjector;
import com.garrefen.userprebooking.voucher.VouchersFragmentInjector;
import com.garrefen.userprofile.category.CategoryFragmentInjector;
import com.garrefen.userprofile.category.CategorySecondaryFragmentInjector;
import com.garrefen.userprofile.category.CategoryThirdFragmentInjector;
import com.garrefen.userprofile.profile.DeleteAccountFragmentInjector;
import com.garrefen.userprofile.profile.ParentAccountFragmentInjector;

import app.methoddetail.Injectable;

import condition.ConditionInjectable;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.d2d.ui.DeliveryHomeFragmentInjector;
import app.d2d.ui.DeliveryServiceListFragmentInjector;
import app.d2d.ui.EstimateFeeFragmentInjector;

import dialog.DialogInjector;

import ekyc.EkycActivityInjector;
import ekyc.EkycDetailInjector;
import ekyc.EkycFragmentInjector;

import popup.ConfirmPopupInjector;
import popup.ContactPopupInjector;
import popup.InfoPopupInjector;
import popup.InputPopupInjector;
import popup.NotePopupInjector;
import popup.OptionPopupInjector;
import popup.PaymentPopupInjector;
import popup.PickerPopupInjector;
import popup.TipPopupInjector;

import prebooking.PrebookingDetailInjector;
import prebooking.PrebookingInjector;
import prebooking.PrebookingListInjector;
import prebooking.PrebookingSummaryInjector;

import dalrilix.DalriLixInjector;

import pricealert.PriceAlertDetailInjector;
import pricealert.PriceAlertFragmentInjector;
import pricealert.PriceAlertInjector;

import rating.RatingInjector;

import receipt.ReceiptInjector;

import servicerequest.ServiceRequestInjector;

import setting.SettingFragmentInjector;

import tracking.TrackingInjector;

import wallet.BalanceInjector;

import withdraw.WithdrawInjector;

/**
 * Fragment component base class with injectors.
 */
public abstract class AppComponent implements
        AnnouncementFragmentInjector,
        InjectedFragmentInjector,
        BankFragmentInjector,
        BankAddFragmentInjector,
        BankAddScreenInjector,
        Injectable,
        BalanceInjector,
        WithdrawInjector,
        ServiceRequestInjector,
        LocationOnMapsFragmentInjector,
        OrderHistoryFragment_GeneratedInjector,
        UserRecordsFragment_GeneratedInjector,
        ProfileManagementFragmentInjector,
        LoginFragmentInjector,
        FragmentInjector,
        SocialNetworkSignInFragmentInjector,
        EnableBiometricFragmentEntryPoint,
        LoginPasswordFragmentEntryPoint,
        NewPasswordFragmentEntryPoint,
        RequestPasswordLinkFragmentEntryPoint,
        ResetPasswordFragmentEntryPoint,
        DialogInjector,
        RatingInjector,
        NewOrderFragmentInjector,
        ServiceListFragmentInjector,
        InjectableActivityEntryPoint,
        DeliveryHomeFragmentInjector,
        DeliveryServiceListFragmentInjector,
        EstimateFeeFragmentInjector,
        delivery.ServiceListFragmentInjector,
        ConfirmPopupInjector,
        InfoPopupInjector,
        InputPopupInjector,
        OptionPopupInjector,
        PickerPopupInjector,
        NotePopupInjector,
        PaymentPopupInjector,
        ContactPopupInjector,
        TipPopupInjector,
        DraftFragmentInjector,
        IntercityFragmentInjector,
        IntercityActivityInjector,
        IntercityInjector,
        PriceAlertFragmentInjector,
        PriceAlertDetailInjector,
        PriceAlertInjector,
        TruckInjector,
        TrackingInjector,
        PrebookingListInjector,
        PrebookingInjector,
        PrebookingDetailInjector,
        PrebookingSummaryInjector,
        VoucherDetailsFragmentInjector,
        VouchersFragmentInjector,
        CategoryFragmentInjector,
        CategorySecondaryFragmentInjector,
        CategoryThirdFragmentInjector,
        ConditionInjectable,
        DeleteAccountFragmentInjector,
        ParentAccountFragmentInjector,
        SettingFragmentInjector,
        EkycFragmentInjector,
        EkycActivityInjector,
        EkycDetailInjector,
        BenefitFragmentInjector,
        BenefitListInjector,
        DalriLixInjector,
        ReceiptInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent
{
}
