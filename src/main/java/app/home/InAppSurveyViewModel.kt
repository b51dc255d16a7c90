/*
 * Keeps the state of an in-app survey screen: the active surveys from the repository, the survey
 * the user picked, its ticked child labels and comment, and whether that survey is valid. Each
 * user action (selectSurvey, toggleChildLabel, setComment) changes the selected survey object in
 * place, then republishes the matching flows and recomputes validity. submitRating builds its
 * request from the selected survey and reports progress through the loading, errorState and
 * submitted LiveData. Until selectSurvey picks a survey, every read uses the default-constructed
 * InAppSurvey.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.UserRepository
import app.client.util.RouteHelper
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.request.InAppSurveyBody
import com.garrefen.usercore.api.request.RatingBody
import com.garrefen.usercore.model.InAppSurvey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import livedata.repository.Resource
import livedata.repository.Status
import javax.inject.Inject

class InAppSurveyViewModel @Inject constructor(
    private val userRepository: app.repository.UserRepository
) : ViewModel() {

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val submitted: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Receives the throwable carried by an ERROR resource from either repository call.
     */
    val errorState: MutableLiveData<Throwable?> = MutableLiveData()

    /**
     * Holds only active surveys, sorted by index; selection is stored on each survey's own
     * isSelected holder, not in this list.
     */
    private val _surveysFlow = MutableStateFlow<List<InAppSurvey>>(listOf())
    val surveysFlow: StateFlow<List<InAppSurvey>> = _surveysFlow.asStateFlow()

    private val _selectedCodesFlow = MutableStateFlow<List<String>>(listOf())
    val selectedCodesFlow: StateFlow<List<String>> = _selectedCodesFlow.asStateFlow()

    private val _commentFlow = MutableStateFlow<String>("")
    val commentFlow: StateFlow<String> = _commentFlow.asStateFlow()

    private val _validFlow = MutableStateFlow<Boolean>(false)
    val validFlow: StateFlow<Boolean> = _validFlow.asStateFlow()

    /**
     * Shared by buildRatingBody, updateValidity and toggleChildLabel; it is the same object held
     * in surveysFlow, so changes to it also change that list entry.
     */
    private val _selectedSurveyFlow = MutableStateFlow<InAppSurvey>(InAppSurvey())
    val selectedSurveyFlow: StateFlow<InAppSurvey> = _selectedSurveyFlow.asStateFlow()

    fun loadSurveys() {
        // Each call adds another observer to the returned LiveData, and every emission updates
        // loading and, on success, replaces the survey list.
        userRepository.getInAppSurveys().observeForever { resource: Resource<List<InAppSurvey>> ->
            when (resource.status) {
                Status.LOADING -> loading.value = true
                Status.ERROR -> {
                    loading.value = false
                    errorState.value = resource.message
                }
                Status.SUCCESS -> {
                    loading.value = false
                    _surveysFlow.update {
                        // Keeps a survey only if isActive is exactly true, so null is dropped;
                        // null data gives an empty list. Example: active indices 3 and 1 plus an
                        // inactive 2 give [1, 3].
                        resource.data?.filter { survey -> survey.isActive == true }
                            ?.sortedWith(SurveyIndexComparator()) ?: listOf()
                    }
                }
            }
        }
    }

    private class SurveyIndexComparator : Comparator<InAppSurvey> {
        override fun compare(a: InAppSurvey, b: InAppSurvey): Int {
            // compareValues ranks null before any non-null value, so surveys without an index come
            // first.
            return compareValues(a.index, b.index)
        }
    }

    fun buildRatingBody(): RatingBody {
        val code = _selectedSurveyFlow.value.code
        val labelCodes =
            _selectedSurveyFlow.value.childLabels?.filter { it.isSelected }?.map { it.code ?: "" }
        val comment = _selectedSurveyFlow.value.comment
        return RatingBody(code, labelCodes, comment)
    }

    fun setComment(comment: String) {
        // Stored on the survey itself so buildRatingBody reads it; commentFlow only mirrors it for
        // the UI.
        _selectedSurveyFlow.value.comment = comment
        _commentFlow.value = comment
        updateValidity()
    }

    fun selectSurvey(index: Int) {
        // Clears ticks and comment on the current selection first, so switching surveys discards
        // earlier input.
        val selectedSurvey = _selectedSurveyFlow.value
        selectedSurvey.childLabels?.forEach {
            it.isSelected = false
        }
        selectedSurvey.comment = null
        _surveysFlow.update {
            // Mutates surveys in place and returns the same list instance, which StateFlow treats
            // as unchanged, so observers see selection through each survey's isSelected holder.
            it.forEachIndexed { i, s ->
                if (i == index && !s.isSelected.value) {
                    s.isSelected.value = true
                    _commentFlow.update { s.comment ?: "" }
                    _selectedCodesFlow.update {
                        s.childLabels?.filter { c -> c.isSelected }?.map { c -> c.code ?: "" }
                            ?: listOf()
                    }
                    _selectedSurveyFlow.update { s }
                    updateValidity()
                } else if (i != index) {
                    s.isSelected.value = false
                }
            }
            it
        }
    }

    fun toggleChildLabel(index: Int) {
        // Flips only the label at index; an out-of-range index changes nothing, but the codes and
        // validity are still republished.
        _selectedSurveyFlow.value.childLabels?.forEachIndexed { i, l ->
            if (i == index) {
                l.isSelected = !l.isSelected
            }
        }
        _selectedCodesFlow.update {
            _selectedSurveyFlow.value.childLabels?.filter { it.isSelected }
                ?.map { it.code ?: "" } ?: listOf()
        }
        updateValidity()
    }

    fun submitRating() {
        // A null version name is sent as an empty string.
        val appVersion =
            RouteHelper.getAppVersionName(UserBaseApp.instance.applicationContext)
        // The second constructor parameter keeps its default value
        val body = InAppSurveyBody(appVersion ?: "", ratings = listOf(buildRatingBody()))
        userRepository.submitInAppSurvey(body).observeForever {
            when (it.status) {
                Status.LOADING -> {
                    loading.value = true
                }
                Status.ERROR -> {
                    loading.value = false
                    errorState.value = it.message
                }
                Status.SUCCESS -> {
                    loading.value = false
                    submitted.value = true
                }
            }
        }
    }

    fun updateValidity() {
        // Delegates the rule to InAppSurvey.isValid; every mutator calls this last so validFlow
        // follows the selected survey.
        _validFlow.value = _selectedSurveyFlow.value.isValid()
    }
}
