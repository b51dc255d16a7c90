/*
 * Mutable state for one document slot: its type, optional photo, enabled flag and integer
 * references.
 */
package com.garrefen.library.model.ekyc

import com.garrefen.library.model.PhotoDocument

class DocumentImageItem(var type: DocumentType, var imageHolderRes: Int, var titleRes: Int, var photoDocument: PhotoDocument? = null, var enable: Boolean = true, var disableImageHolderRes: Int? = null, var actionTitleRes: Int? = null)
