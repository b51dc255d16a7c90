/*
 * Captures the full List<RatingSuggestion> type so Gson can deserialize it despite generic
 * erasure.
 */
package app.repository

import com.garrefen.library.model.rating.RatingSuggestion
import com.google.gson.reflect.TypeToken

class RatingSuggestionListType : TypeToken<List<RatingSuggestion>>()
