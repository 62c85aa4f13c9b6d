/*
 * EventBus event from seat rows: the clicked view's id and row position, -1 by default.
 */
package com.tellalor.sing.app.room.main.operation.rankmic.adapter

class MicSeatListItemClickEvent {
    var viewId = -1
    var position = -1

    constructor() {}
    constructor(viewId: Int, position: Int) {
        this.viewId = viewId
        this.position = position
    }
}
