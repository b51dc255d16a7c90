package editprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.exception.NotAcceptableException
import app.repository.UserRepository
import app.util.AppUtil
import com.garrefen.library.model.User
import com.garrefen.usercore.api.request.UpdateProfileBody
import com.garrefen.userprofile.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import livedata.repository.Status
import javax.inject.Inject

/** What the edit page shows: the fields, the message under each (a string id, null or 0 for none) and whether Update is on. */
data class EditProfileState(
    val name: String = "",
    val email: String = "",
    val phone: String = "",
    val nameError: Int? = null,
    val emailError: Int? = null,
    val canSave: Boolean = false,
)

/**
 * The edit profile page (EditProfileFragment, written from it): the user's name and email, checked as
 * they are typed (a name is needed, an email must be well formed), sent to the backend on save.
 */
class EditViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    var user: User? = null
        private set
    private val mutableState = MutableStateFlow(EditProfileState())
    val state: StateFlow<EditProfileState> = mutableState.asStateFlow()
    val saveSuccess = MutableLiveData<Unit>()
    val errors = MutableLiveData<Throwable>()

    fun setUser(user: User?) {
        this.user = user ?: return
        mutableState.value = validate(EditProfileState(user.name.orEmpty(), user.email.orEmpty(), user.phone.orEmpty()))
    }

    fun updateName(name: String) = mutableState.update { validate(it.copy(name = name)) }

    fun updateEmail(email: String) = mutableState.update { validate(it.copy(email = email)) }

    private fun validate(state: EditProfileState): EditProfileState {
        val nameError = if (state.name.isEmpty()) R.string.empty_name else null
        val emailError = if (AppUtil.isValidEmail(state.email)) null else R.string.invalid_email_register
        return state.copy(nameError = nameError, emailError = emailError, canSave = nameError == null && emailError == null)
    }

    fun save() {
        val current = state.value
        if (!current.canSave) return
        val result = userRepository.updateProfile(UpdateProfileBody(name = current.name, email = current.email))
        result.observeForever(object : androidx.lifecycle.Observer<livedata.repository.Resource<Unit>> {
            override fun onChanged(value: livedata.repository.Resource<Unit>) {
                when (value.status) {
                    Status.SUCCESS -> saveSuccess.value = Unit
                    // The backend refuses an email it does not take (406): told under the email field.
                    Status.ERROR -> if (value.message is NotAcceptableException) {
                        mutableState.update { it.copy(emailError = R.string.invalid_email_register, canSave = false) }
                    } else {
                        errors.value = value.message
                    }
                    else -> return
                }
                result.removeObserver(this)
            }
        })
    }
}
