/*
 * Supplies an IAccountService implementation that declares no members of its own.
 */
package com.daltavia.module_account.router.service

import com.daltavia.pins_account.router.service.IAccountService

class AccountServiceImpl : IAccountService
