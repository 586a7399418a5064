package viewmodel

import androidx.lifecycle.ViewModel

/** The backup screen's view model; the screen keeps its state itself. */
class BackupViewModel : ViewModel()
