/*
 * Fixed set of destination names with no fields or methods; each constant carries only its name
 * and its ordinal from declaration order.
 */
package com.garrefen.usercore.model

enum class Destination {
    Password,
    UserCategory,
    AskingVerifyCOD,
    EmployeeManager,
    ClientMain,
    AccountVerification,
    Authenticate,
    UserBalance,
    RequestLocation,
    SearchAddress,
    ZendeskHelp,
    BankAccount,
    RecipientInfo,
    NewOrder,
    Intercity,
    SelectAmount,
    PaymentMethodListDialog,
    ServicesInfoDialog,
    SavedPlaces,
    AddPlace,
    ReportLocation,
    OnBoarding,
    AccountVerify,
    LocationOnMaps
}
