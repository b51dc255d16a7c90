/*
 * Holds a cancel or failure reason with optional extra inputs (location, time window, note, photo,
 * corrected fee) and checks which inputs are filled in. fromFailedStop rebuilds such a reason from
 * a failed route stop and records each input it found in the reason's requires list.
 */
package com.garrefen.library.model.supplier

import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.reason.Reason
import com.garrefen.library.model.reason.ReasonRequireType
import com.garrefen.library.model.reason.ReasonType

data class CancelReason(
	val reason : Reason,
	var other : String? = null,
	var address : String? = null,
	var lat : Double = 0.0,
	var lng : Double = 0.0,
	var from_time : Double = 0.0,
	var to_time : Double = 0.0,
	var bulkyNote : String? = null,
	var photoHint : String? = null,
	var imageUrl : String? = null,
	var correctFee : String? = null,
) {
	fun hasLocationData() : Boolean {
		val address = this.address
		// Coordinates count as set only when both are strictly positive, so the 0.0 defaults and
		// any negative lat or lng fail.
		return address != null && address.isNotBlank() && lat > 0 && lng > 0
	}

	fun hasTimeData() : Boolean =
		from_time > 0 && to_time > 0

	fun isPoc() : Boolean =
		reason.reasonType == ReasonType.TYPE_POC.value

	fun isPof() : Boolean =
		reason.reasonType == ReasonType.TYPE_POF.value

	companion object {
		fun fromFailedStop(stop : RouteStop) : CancelReason {
			val data = CancelReason(
				reason = Reason(_id = ReasonType.TYPE_POF.value, reason_text = stop.failComment ?: "")
			)
			// The requires list holds exactly the inputs copied from the stop, in the order photo,
			// location, description, time, fee.
			val requirements = ArrayList<String>()
			if (stop.pofInfo != null) {
				requirements.add(ReasonRequireType.TYPE_PHOTO.value)
				data.imageUrl = stop.pofInfo
			}
			stop.redeliveryNote?.let { redeliveryNote ->
				redeliveryNote.address?.let {
					requirements.add(ReasonRequireType.TYPE_LOCATION.value)
					data.address = it
				}
				redeliveryNote.note?.let {
					requirements.add(ReasonRequireType.TYPE_INPUT_DESCRIPTION.value)
					data.other = it
				}
				// The window is kept only when both ends are nonzero; a single zero end drops both
				// times.
				if (redeliveryNote.from_time != 0.0 && redeliveryNote.to_time != 0.0) {
					requirements.add(ReasonRequireType.TYPE_INPUT_TIME.value)
					data.from_time = redeliveryNote.from_time
					data.to_time = redeliveryNote.to_time
				}
				redeliveryNote.fee?.let {
					requirements.add(ReasonRequireType.TYPE_INPUT_CORRECT_FEE.value)
					data.correctFee = it
				}
			}
			data.reason.requires = requirements
			return data
		}
	}
}
