package com.daltavia.pins_account.router.service

/**
 * Router service contract of the account module.
 */
interface IAccountService
