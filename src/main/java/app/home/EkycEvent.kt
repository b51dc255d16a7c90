/*
 * Lists the eKYC flow's loading toggles, image upload failure and navigation to the result page.
 */
package app.home

enum class EkycEvent {
    UploadImageError,
    ShowEkycLoading,
    HideEkycLoading,
    NavigateToResultPage;
}
