package app.address

/**
 * A DAO of the cache database that declares no queries; the database lists its (empty) converter
 * needs with the others.
 */
interface ConverterProvider
