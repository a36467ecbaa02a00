/*
 * Builds a leaderboard model from the API payload. Brackets become groups and users are attached
 * by bracket id, then each group is padded with placeholder rows up to its last rank. The groups
 * are then flattened into one list: a header for each group, followed by its rows. Rank, board id,
 * logo and symbol come from the bundle's tournament status, not from the payload.
 */
package com.synorio.norbevex.model.local

import com.synorio.norbevex.model.api.promotions.TournamentBoardApiModel
import app.promotions.PromotionsBundle

object TournamentBoardMapper {
    fun toUiModel(
        tournamentRepository: PromotionsBundle,
        apiModel: TournamentBoardApiModel,
        currentUserId: String
    ): TournamentBoardModel {
        // Only the first bracket in API order is marked as top, and every row in it inherits that
        // flag.
        val groups = apiModel.brackets.mapIndexed { index, bracket ->
            Group(bracket, index == 0)
        }
        // Users whose bracketId matches no bracket end up in no group, so they never reach the
        // output.
        val usersGroupedByBracketId = apiModel.users.groupBy { user -> user.bracketId }
        groups.forEach { group ->
            val groupUsers = usersGroupedByBracketId[group.id]
            // Users keep their API order inside the group, and fillRemainingRows depends on that
            // order.
            groupUsers?.let { users -> group.users.addAll(users.map { Entry.User(it, group.isTop, it.userId == currentUserId) }) }
            // This must run after the users are added, because padding starts from the last user's
            // rank.
            group.fillRemainingRows()
        }

        val entryList = mutableListOf<BoardEntry>()
        // Stays 0 when the current user is in no group; if the user appears more than once, the
        // last group's reward wins.
        var currentUserReward = 0
        groups.forEach { group ->
            entryList.add(BoardEntry.Group(group.name, group.rewardInCoins))
            group.users.forEach { entry ->
                // find if current user was within this group
                if (entry is Entry.User && entry.isCurrentUser) {
                    currentUserReward = group.rewardInCoins
                }
                entryList.add(entry.toBoardEntry())
            }
        }
        return TournamentBoardModel(
            bottomText = apiModel.bottomText,
            currentUserRank = tournamentRepository.tournamentStatus.currentUserRank ?: 0,
            currentUserReward = currentUserReward,
            id = tournamentRepository.tournamentStatus.boardId ?: "",
            logo = tournamentRepository.tournamentStatus.boardLogo,
            symbol = tournamentRepository.tournamentStatus.boardSymbol,
            entryList = entryList.toList()
        )
    }

    /**
     * A board row is either a real participant or a rank-only placeholder, and each converts
     * itself to a BoardEntry.
     */
    sealed class Entry {
        abstract fun toBoardEntry(): BoardEntry

        class Dummy(
            val rank: Int,
            val isTop: Boolean
        ): Entry() {
            override fun toBoardEntry() = BoardEntry.DummyRow(rank, isTop)
        }

        class User(
            val name: String,
            val points: Int,
            val rank: Int,
            val countryCode: String,
            val avatar: String,
            val isTop: Boolean,
            val isCurrentUser: Boolean
        ): Entry() {
            constructor(
                apiModel: TournamentBoardApiModel.User,
                isTop: Boolean,
                isCurrentUser: Boolean
            ): this(
                name = apiModel.name,
                points = apiModel.pointsSum,
                rank = apiModel.rank,
                countryCode = apiModel.countryCode,
                avatar = apiModel.avatar,
                isTop = isTop,
                isCurrentUser = isCurrentUser
            )

            override fun toBoardEntry() = BoardEntry.Participant(name, points, rank, countryCode, avatar, isTop, isCurrentUser)
        }
    }

    /**
     * The users list holds entries in display order, and it is mutated only by the mapper and
     * fillRemainingRows.
     */
    class Group(
        val id: String,
        val name: String,
        val rewardInCoins: Int,
        val rankFrom: Int,
        val rankTill: Int,
        val isTop: Boolean,
        val users: MutableList<Entry> = mutableListOf()
    ) {
        constructor(apiModel: TournamentBoardApiModel.Bracket, isTop: Boolean): this(
            id = apiModel.bracketId,
            name = apiModel.name,
            rewardInCoins = apiModel.rewardInCoins,
            rankFrom = apiModel.rankFrom,
            rankTill = apiModel.rankTill,
            isTop = isTop
        )

        fun fillRemainingRows() {
            // The next rank comes from the last entry only. For example, with ranks 1..5 and users
            // ranked 1 and 2, this gives 3.
            val lastUserRank = (users.lastOrNull() as? Entry.User)?.rank?.plus(1) ?: this.rankFrom
            // This adds placeholders for ranks 3, 4 and 5. The range is empty when the start rank
            // exceeds rankTill.
            for (dummyRowRank in lastUserRank..rankTill) {
                users.add(Entry.Dummy(dummyRowRank, isTop))
            }
        }
    }
}
