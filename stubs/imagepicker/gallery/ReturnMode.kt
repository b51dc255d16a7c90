// Stand-in for the image picker's intent-based API (package gallery), not the real code: what the picker offers.
package gallery

enum class ReturnMode { NONE, ALL, CAMERA_ONLY, GALLERY_ONLY }
