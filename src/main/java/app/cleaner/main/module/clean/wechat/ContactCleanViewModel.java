package app.cleaner.main.module.clean.wechat;

import androidx.lifecycle.ViewModel;

/** The contact-clean guide's model; the guide's steps are fixed, so it holds nothing. */
public class ContactCleanViewModel extends ViewModel {
}
