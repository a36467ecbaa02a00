/*
 * Shows a dialog whose view model supplies three LiveData streams, and observes each one by
 * casting its value to Boolean, TournamentBoardModel or Long before passing it to a handler
 * wrapped in a forwarder. The view model holds the shared state: the tutorial flag, the
 * repository, the countdown timer and the disposables for the board request. On start the tutorial
 * may be opened once. On view creation the texts and buttons are set, the observers are attached,
 * and the board is fetched by the navigation argument with results delivered on the main thread.
 */
package com.synorio.norbevex.util.dialogs.tournament

import app.injection.TournamentTutorialDialogAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import bindings.TournamentDialogBoardBinding
import dialog.BaseBindingDialog
import app.tournament.board.TournamentBoardBindForwarder
import app.tournament.board.TournamentBoardBindLambda
import app.tournament.board.TournamentBoardDialogArgs
import app.tournament.board.TournamentBoardErrorHandler
import app.tournament.board.TournamentBoardLoadedHandler
import app.tournament.board.TournamentBoardLoadingForwarder
import app.tournament.board.TournamentBoardLoadingHandler
import app.tournament.board.TournamentBoardTimerForwarder
import app.tournament.board.TournamentBoardTimerTextHandler
import app.garteria.DialogClickListener
import app.garteria.DialogClickListener2
import com.google.android.play.core.assetpacks.a1_2
import dialogs.DialogActionListener
import localization.toStringRes
import androidx.lifecycle.Observer
import com.synorio.norbevex.model.local.TournamentBoardModel
import io.reactivex.android.schedulers.AndroidSchedulers
import app.debug.fragment.navigateSafely

class TournamentBoardDialog : BaseBindingDialog<TournamentDialogBoardBinding>(),
	DialogActionListener {

	/**
	 * Nullable so that clearBinding can drop the view references; it is assigned in onCreateView
	 * and read with safe calls afterwards.
	 */
	var binding: TournamentDialogBoardBinding? = null
	val viewModel: TournamentBoardViewModel by viewModels()
	private val args: TournamentBoardDialogArgs by navArgs()

	override fun clearBinding() {
		binding = null
	}

	override fun onDestroyView() {
		// The timer lives in the view model, which outlives the view, so it is cancelled here
		// before the view is torn down; if no timer exists, the safe call skips this.
		viewModel.countDownTimer?.cancel()
		super.onDestroyView()
	}

	override fun onStart() {
		super.onStart()
		// Open the tutorial only while the flag is unset, then set it
		if (!viewModel.promotionPrefs.wasCurrentTournamentTutorialPresented) {
			// The flag is set before navigating, so later onStart calls skip this branch.
			viewModel.promotionPrefs.wasCurrentTournamentTutorialPresented = true
			navigateSafely(
				TournamentTutorialDialogAction(
					viewModel.tournamentRepository.tournamentStatus.tutorialModel
				)
			)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = TournamentDialogBoardBinding.inflate(inflater, container, false)
		// The !! cannot throw, because the binding was assigned on the line before.
		return binding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		/* View Setup */
		binding?.run {
			textTwo.text = "tournament_leaderboard_your_ranking".toStringRes()
			textFour.text = "tournament_leaderboard_you_get".toStringRes()
			backButton.setOnClickListener(DialogClickListener2(this@TournamentBoardDialog, 9))
			// Unlike onStart, this opens the tutorial on every tap and neither reads nor changes
			// the flag.
			menuButton.setOnClickListener {
				navigateSafely(
					TournamentTutorialDialogAction(
						viewModel.tournamentRepository.tournamentStatus.tutorialModel
					)
				)
			}
		}

		/* ViewModel Setup */
		viewModel.let { viewModel ->
			viewModel.leaderboardData.observe(
				viewLifecycleOwner,
				TournamentBoardLoadingForwarder(TournamentBoardLoadingHandler(this)).let { forward -> Observer<Any> { forward(it as Boolean) } }
			)
			// Each observer casts the untyped value, so posting a value of any other type throws
			// ClassCastException when it is delivered.
			viewModel.rewardData.observe(
				viewLifecycleOwner,
				TournamentBoardBindForwarder(TournamentBoardBindLambda(this)).let { forward -> Observer<Any> { forward(it as TournamentBoardModel) } }
			)
			viewModel.timerData.observe(
				viewLifecycleOwner,
				TournamentBoardTimerForwarder(TournamentBoardTimerTextHandler(this)).let { forward -> Observer<Any> { forward(it as Long) } }
			)
			// Load the user's board; the result and any error go to the view model
			val boardRequest = viewModel.tournamentRepository.promotionsApi
				.fetchByKey(args.boardId)
				.observeOn(AndroidSchedulers.mainThread())
			a1_2.addDisposable(
				boardRequest.subscribe(TournamentBoardLoadedHandler(viewModel)::invoke, TournamentBoardErrorHandler(viewModel)::invoke),
				viewModel.disposables
			)
		}
	}
}
