/*
 * Pairs a required image item with an optional second one under a title.
 */
package com.garrefen.library.model.ekyc

class DocumentImageRow(var titleRes: Int, var image1: DocumentImageItem, var image2: DocumentImageItem? = null)
