package app.model2

import pb.nano.JmUserExt

/**
 * The limits on visitor-list operations, as loaded from the server.
 */
class VisitorOptLimitEvent(val visitorOptLimit: JmUserExt.JmVisitorOptLimitRes)
