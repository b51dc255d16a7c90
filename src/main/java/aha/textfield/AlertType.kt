package aha.textfield

/**
 * Every value needs a colour and a drawable mapped in AhaAlert.
 */
enum class AlertType { INFO, WARNING, CRITICAL, SUCCESS }
