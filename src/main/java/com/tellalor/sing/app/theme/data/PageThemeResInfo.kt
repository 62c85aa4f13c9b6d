/*
 * Wraps one background resource, possibly null, for a themed page.
 */
package com.tellalor.sing.app.theme.data

data class PageThemeResInfo(
    var bg: BackgroundResInfo?
)
