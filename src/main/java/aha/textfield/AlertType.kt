package aha.textfield

/**
 * Every value needs a colour and a drawable mapped in AhaAlert2.
 */
enum class AlertType { INFO, WARNING, CRITICAL, SUCCESS }
