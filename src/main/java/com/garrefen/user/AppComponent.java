package com.garrefen.user;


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
import com.garrefen.userprebooking.voucher.VoucherDetailsFragmentInjector;
import com.garrefen.userprebooking.voucher.VouchersFragmentInjector;
import com.garrefen.userprofile.category.CategoryFragmentInjector;
import com.garrefen.userprofile.category.CategorySecondaryFragmentInjector;
import com.garrefen.userprofile.category.CategoryThirdFragmentInjector;
import com.garrefen.userprofile.profile.DeleteAccountFragmentInjector;
import com.garrefen.userprofile.profile.ParentAccountFragmentInjector;

import app.methoddetail.Injectable;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.d2d.ui.DeliveryHomeFragmentInjector;
import app.d2d.ui.DeliveryServiceListFragmentInjector;
import app.d2d.ui.EstimateFeeFragmentInjector;














/**
 * Fragment component base class with injectors.
 */
public abstract class AppComponent implements
        AnnouncementFragmentInjector,
        app.ekyc.EKYCFragmentInjector,
        app.dialog2.OrderNoteDialogFragment_GeneratedInjector,
        app.dialog2.SearchDialog_GeneratedInjector,
        app.dialog2.OptimizeRouteDialog2_GeneratedInjector,
        app.dialog2.LinkPaymentDialog_GeneratedInjector,
        app.dialog2.SkipValueDeclarationDialog_GeneratedInjector,
        app.dialog2.PaymentMethodSheet_GeneratedInjector,
        app.d2d.ui.ServiceListFragmentInjector,
        balance.BalanceFragmentInjector,
        app.withdraw.WithdrawConfirmDialogInjector,
        InjectedFragmentInjector,
        BankFragmentInjector,
        BankAddFragmentInjector,
        BankAddScreenInjector,
        Injectable,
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
        NewOrderFragmentInjector,
        ServiceListFragmentInjector,
        InjectableActivityEntryPoint,
        DeliveryHomeFragmentInjector,
        DeliveryServiceListFragmentInjector,
        EstimateFeeFragmentInjector,
        DraftFragmentInjector,
        VoucherDetailsFragmentInjector,
        VouchersFragmentInjector,
        CategoryFragmentInjector,
        CategorySecondaryFragmentInjector,
        CategoryThirdFragmentInjector,
        DeleteAccountFragmentInjector,
        ParentAccountFragmentInjector,
        rating.RateDriverDialogInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent
{
}
