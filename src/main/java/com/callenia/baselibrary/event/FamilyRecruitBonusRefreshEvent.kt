package com.callenia.baselibrary.event

/** EventBus: reload the family-recruit red-packet card when [isRefresh]. */
class FamilyRecruitBonusRefreshEvent(val isRefresh: Boolean)
