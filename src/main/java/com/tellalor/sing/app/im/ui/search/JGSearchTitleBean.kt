/*
 * Header row for one result group: type, title and has-more flag.
 */
package com.tellalor.sing.app.im.ui.search

class JGSearchTitleBean {
    var type = 0
    var title: String = ""
    var isHasMore = false
}
