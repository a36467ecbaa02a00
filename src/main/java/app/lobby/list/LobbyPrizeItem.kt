package app.lobby.list

/**
 * An event from the lobby prize list and its banners: a machine, machine info or favourite tap,
 * a banner tap, the rewarded-video banner, or a shared scroll.
 */
sealed class LobbyPrizeItem
