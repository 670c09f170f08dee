/*
 * An empty class that implements IAppInitService and adds no members.
 */
package zyxd.fish.live.router

import com.daltavia.pins_common.router.service.IAppInitService

class AppInitService : IAppInitService
