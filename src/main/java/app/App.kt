package app

/** The application; App.instance() is NorbevexApp.instance(). */
typealias App = com.synorio.norbevex.NorbevexApp
