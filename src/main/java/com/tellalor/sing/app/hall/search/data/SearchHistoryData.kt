/*
 * Holds one search-history entry: the text that was searched.
 */
package com.tellalor.sing.app.hall.search.data

data class SearchHistoryData(
        val data: String
) {
}
