package app.booking.viewmodel

/**
 * A field of a truck parcel's input: the three sides, weight and quantity; DIMENSION is the kind
 * the side fields are range-checked as.
 */
enum class ParcelField { LENGTH, WIDTH, HEIGHT, WEIGHT, QUANTITY, DIMENSION }
