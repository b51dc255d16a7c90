package media

/** What a CoreActivity photo request makes of the picked picture: CROP writes it into the given file. */
enum class PhotoRequestType { CROP }
