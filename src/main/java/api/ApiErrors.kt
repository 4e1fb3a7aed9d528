package api

import retrofit2.HttpException

/** The backend's answer as an ApiError: a 503 means the server is under maintenance; null for any other failure. */
fun Throwable.toApiError(): ApiError? = when {
    // An ApiError that was already mapped passes through unchanged.
    this is ApiError -> this
    this is HttpException && code() == 503 -> ApiError.ServerUnderMaintenance.INSTANCE
    else -> null
}
