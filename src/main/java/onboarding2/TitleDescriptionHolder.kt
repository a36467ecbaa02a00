package onboarding2

import app.ui.binding2.TwoTextRowBinding2
import com.synorio.norbevex.util.dialogs.onboarding.model.OnBoardingModel
import onboarding.OnBoardingAdapter

class TitleDescriptionHolder(
    val binding: TwoTextRowBinding2
) : OnBoardingAdapter.BaseViewHolder(binding.root) {

    /**
     * The title goes into secondText and the description into firstText.
     */
    override fun bind(item: OnBoardingModel){
        binding.secondText.text = item.titleText
        binding.firstText.text = item.descriptionText
    }
}
