package startup

import com.synorio.norbevex.ui.main.SplashScreenViewModel
import io.reactivex.Single

/** The startup's user step: the signed-in user and its level progress are fetched from the backend and stored; true once stored. */
fun SplashScreenViewModel.loadUserData(): Single<Boolean> =
    userRepository.fetchUserRemote().map { user ->
        userModelPrefs.saveUser(user)
        true
    }.flatMap { userRepository.fetchUserStats().map { true } }
