/*
 * Converts one model type into another; null means the loader cannot handle the input.
 */
package app.image.loader

import app.image.request.Options

internal interface ModelLoader<T : Any, out V : Any> {

    fun convert(data: T, options: Options): V?
}
