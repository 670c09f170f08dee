package com.daltavia.pins_common.router.service

/**
 * Router service contract; the app module hands out its implementation through TheRouter.
 */
interface IAppInitService
