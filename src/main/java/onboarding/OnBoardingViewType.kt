package onboarding

/** The two kinds of onboarding page: the first (title and description) and the rest (with an image). */
enum class OnBoardingViewType {
    FIRST_PAGE,
    REST_PAGE,
}
