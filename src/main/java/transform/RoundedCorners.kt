package transform

/** Rounds the loaded image's corners by radius pixels. */
class RoundedCorners(val radius: Float)
