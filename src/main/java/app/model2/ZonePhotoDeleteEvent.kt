package app.model2

/**
 * Result of deleting a zone photo: success, the error message and the photo's index.
 */
class ZonePhotoDeleteEvent(val isSuccess: Boolean, val msg: String?, val photoIndex: Int)
