package onboarding2

import app.ui.binding2.TwoTextRowBinding2
import com.synorio.norbevex.util.dialogs.onboarding.model.OnBoardingModel
import onboarding.OnBoardingAdapter

class TitleDescriptionHolder(
    val binding: TwoTextRowBinding2
) : OnBoardingAdapter.BaseViewHolder(binding.root) {

    /**
     * The title goes into the row's field text and the description into its value text.
     */
    override fun bind(item: OnBoardingModel){
        binding.lvRowItemTextField.text = item.titleText
        binding.lvRowItemTextValue.text = item.descriptionText
    }
}
