package com.tellalor.sing.app.hall.module.community.ui.homepage.subpage

/**
 * More of the community's trends: the whole feed a page at a time (a tag's when the intent names
 * one), as the tag page shows it.
 */
class JMCommunityMoreActivity : JMTrendTagDetailActivity()
