package accountverify

import s1.l1_2

suspend fun frontUploadCoroutine(uploadController: l1_2) {
    // Suspends on l() only when k() returns false. Otherwise it returns at once.
    if (!uploadController.k()) {
        uploadController.l()
    }
}
