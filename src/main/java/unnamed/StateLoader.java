/*
 * Runs a stepped client start-up. processState does the work for the state held in
 * ActionHandler.current, returns a progress percent, and hands off to advanceIndex, which moves to
 * the next entry of Session.states once a step completes. Early steps open resource streams and
 * wait for archives to download. Middle steps build the definition sets into static fields on many
 * classes, and later states read those fields, so the states depend on running in list order. The
 * last waiting step stops the loading thread, drops loading-only references and applies the saved
 * configuration. Smaller helpers read the cache index file into an ArchiveHolder, outline a
 * rectangle in SpanTable rows, pick a SceneTile bit table, and flush the FixedMath queues.
 */
package unnamed;

import java.io.IOException;

/**
 * All behaviour here sits in static methods; instances only carry the name and counter fields on
 * top of Node.
 */
public class StateLoader extends Node {

    String name;

    int counter;

    static FontMetrics linkQueue;

    StateLoader() {
    }
    
    
    /**
     * Hands off to Bootstrap.start with a false flag and a fixed byte.
     */
    static final void resetState(RenderRequest stack, int index) {

        Bootstrap.start(false, (byte) 43);
    }
    
    
            /**
             * Returns one of four table entries. For example, slot 6 masks to 2, so an id matching
             * type three gives SceneTile.largeBits[2]. A negative slot still lands in range, since
             * -1 & 3 is 3.
             */
            static int pickTable(int id, int slot, int limit) {
                // The ids are compared in their encoded form. Types one and three select
                // largeBits and any other id selects smallBits; the slot is masked to 0..3.
                return WidgetType.TYPE_ONE.id * -447623837 != id ? (-447623837 * WidgetType.TYPE_THREE.id != id ? SceneTile.smallBits[slot & 3]
                                                                                       : SceneTile.largeBits[slot & 3])
                                                        : SceneTile.largeBits[slot & 3];
            }
            
        /**
         * Reads the whole cache index file into memory and wraps it in an ArchiveHolder. Any
         * exception while opening or reading is caught, and the data-less holder built first is
         * returned instead.
         */
        static ArchiveHolder loadArchive(byte mode) {

        LimitedRandomAccessFile file = null;
        // Fallback result, returned unchanged when any step in the first try block throws.
        ArchiveHolder holder = new ArchiveHolder(client.cacheFiles, 0);

        try {

            // The handle is declared outside the try, so the second block can still close it after
            // a failed read.
            file = MenuEntry.openFile("", client.cacheFiles.indexFile, false, (byte) 118);

            // The buffer is sized to the whole file, so the loop below must fill every byte before
            // the holder is built.
            byte[] data = new byte[(int) file.length((byte) 2)];

            int bytesRead;

            // A read may return fewer bytes than asked, so offset advances by each result until
            // the buffer is full. For example, a 1000-byte file read as 600 and then 400 ends with
            // offset at 1000.
            for( int offset = 0; offset < data.length; offset += bytesRead ) {

                bytesRead = file.read(data, offset, data.length - offset, (byte) 40);

                // A result of -1 means the file ended before the expected length. The thrown
                // IOException skips the holder construction and keeps the fallback.
                if( bytesRead == -1 ) {

                    throw new IOException();
                }
            }

            // Reached only when every byte arrived, replacing the fallback with a holder over the
            // file contents.
            holder = new ArchiveHolder(new ByteStream(data), client.cacheFiles, 0);

        } catch(Exception e) {

        }

        // Closing has its own try, so a failing close cannot lose the holder already built. file
        // is still null when openFile threw.
        try {

            if( file != null )
                file.closeChecked(-1837786454);

        } catch(Exception e) {

        }

        return holder;
    }

    /**
     * Outlines a rectangle in SpanTable.rows. The first and last rows get a run from
     * PixelFill.fillIntRange bounded by x and y. Each row in between gets only its two edge
     * pixels, at columns x and y.
     */
    static void paintSpan(int x, int y, int startRow, int endRow, int color, int check) {

        int[] row;
        
        // The post-increment and post-decrement move the row bounds inward, so the loop skips the
        // two rows just filled. For example, rows 10 and 20 leave the loop covering 11 to 19.
        PixelFill.fillIntRange(SpanTable.rows[startRow++], x, y, color, (byte) -91);
        PixelFill.fillIntRange(SpanTable.rows[endRow--], x, y, color, (byte) -64);

        // When startRow equals endRow, both fills hit the same row. The loop then runs from one
        // past it to one before it and draws nothing more.
        for (int r = startRow; r <= endRow; r++) {
            row = SpanTable.rows[r];
            row[y] = color;
            row[x] = color;
        }

    }

    /**
     * Moves ActionHandler.current one entry forward in Session.states and always reports 100, the
     * percent processState returns for a finished step.
     */
    static int advanceIndex(byte mode) {


        int index = ActionHandler.current.index * 14052245;

        // On the last state, current stays where it is, so later calls keep running that final
        // step.
        if( index < Session.states.length - 1 )
            ActionHandler.current = Session.states[index + 1];

        return 100;
    }

            // Runs the step of the loading sequence for the current state and returns its progress in percent.
            static int processState(int stage) {



                // Before any state-specific work: while the request setting reports status 0, the
                // first entry starting with s or S sets that setting to 1 and marks the client
                // ready. The break stops the scan after one match.
                int i;
                
                if( client.config.request.getStatus(-1660684322) == 0 ) {
                    for (i = 0; i < client.entryCount * 624816905; i++) {
                        if (client.chars[i].charAt(0) == 's' || client.chars[i].charAt(0) == 'S') {
                            client.config.setState(client.config.request, 1, 1911615099);
                            client.ready = true;
                            break;
                        }
                    }
                }

                // The login session is created once and reused. Every call returns 0 until it
                // reports ready, so the rest of this step runs only after that.
                if( LoginStates.INIT == ActionHandler.current ) {

                    if (client.loginSession == null)
                        client.loginSession = new LoginSession(Audio.audioDevice, Throttle.budget, Display.width, Display.height);

                    if (!client.loginSession.isReady(-652401602))
                        return 0;

                    Dialogs.show(0, null, true, -701624822);

                    // useAlt chooses which primary file kind is opened here. POST_INIT reads the
                    // same flag to pick the matching archive slot, so the two steps stay
                    // consistent.
                    Step.useAlt = !Platform.isHeadless((byte) -125);

                    FileKind kind = Step.useAlt ? FileKind.PRIMARY_ALT : FileKind.PRIMARY;

                    // These three streams go into static fields that later states read back, such
                    // as POST_INIT, LOAD_A and LOAD_I.
                    Session.sessionFile = VarpStore.openResourceStream(kind, false, 1, true, 2097623706);
                    Resources.current = VarpStore.openResourceStream(FileKind.INDEX, false, 1, true, 2081960064);
                    CameraState.sharedLoader = VarpStore.openResourceStream(FileKind.TEXTURE, false, 1, true, 2078343685);
                }

                if( ActionHandler.current == LoginStates.POST_INIT ) {

                    // Four progress figures, each at most 100, are added. The step finishes only
                    // at exactly 400; otherwise their average is returned. For example, 100 + 100
                    // + 50 + 70 = 320 reports 80.
                    boolean done = Resources.current.isComplete((byte) 104);
                    int part = Network.archives[FileKind.INDEX.getCode(-1151520098)].getProgress(-1769063157);

                    int slot = Step.useAlt ? FileKind.PRIMARY_ALT.getCode(653200022) : FileKind.PRIMARY.getCode(1054677848);

                    int sum = part + Network.archives[slot].getProgress(-1326698477) + Network.archives[FileKind.TEXTURE.getCode(-1189055837)].getProgress(-796011986);

                    // Once the index stream reports complete, it counts as a full 100 instead of
                    // being queried.
                    int other = done ? 100 : Resources.current.getProgress(-1711096365);

                    int combined = sum + other;

                    if( 400 != combined )
                        return combined / 4;

                    // Stream sizes are read only after all four downloads reached 100.
                    Session.state = 2002054447 * Session.sessionFile.getSize((byte) 15);
                    Config.startTick = Resources.current.getSize((byte) 84) * -1431686097;

                    Globals.apply(Session.sessionFile, -2121118052);

                    // The size hint from the config selects which tiles to look up.
                    int tileCount = client.config.sizeHint.getStatus(-2016043658);

                    Session.packIndex = new PackIndex(client.cacheFiles, Locale.region, Resources.current);
                    TilePosition[] tiles = Session.packIndex.lookupTiles(tileCount, 215289343);

                    // With no tiles for the hinted size, lookup retries with 0. If that is empty
                    // too, no tasks are built and Session.tasks is left as it was.
                    if( 0 == tiles.length )
                        tiles = Session.packIndex.lookupTiles(0, -220444176);

                    MenuHandler menu = new MenuHandler(Session.sessionFile, CameraState.sharedLoader);

                    if( tiles.length > 0 ) {

                        // One Transform task per tile, all sharing a single MenuHandler. LOAD_C
                        // later waits on the first one or two of these tasks.
                        Session.tasks = new LoadTask[tiles.length];

                        for( int taskIndex = 0; taskIndex < Session.tasks.length; taskIndex++ ) {

                            Session.tasks[taskIndex] = new Transform(Session.packIndex.readFile(1890824881 * tiles[taskIndex].tileX, -428381582), 324897233 * tiles[taskIndex].tileY, 197689965 * tiles[taskIndex].tileLevel, menu);

                        }

                    }

                }

                if( ActionHandler.current == LoginStates.LOAD_A ) {

                    // This progress task is what LOAD_B polls and what LOAD_C and WAIT_FOR set a
                    // limit on.
                    LongNode.progress = new ProgressTask(Session.sessionFile, CameraState.sharedLoader, ByteStore.create(-1072873744));

                }

                if( LoginStates.LOAD_B == ActionHandler.current ) {

                    int done = LongNode.progress.getDone(-901153141);
                    int total = LongNode.progress.getTotal(-940205637);

                    // Reports the completed share while work remains. For example, 30 done of 120
                    // gives 25. A total of 0 falls through without dividing, because done < total
                    // fails.
                    if( done < total ) {

                        return 100 * done / total;

                    }

                }

                if( LoginStates.LOAD_C == ActionHandler.current ) {
                    // Holds at 0 until the first task reaches 100. When there is a second task and
                    // the pack index is ready, it must reach 100 as well. With no tasks the step
                    // goes straight on.
                    if( Session.tasks != null && Session.tasks.length > 0 ) {
                        if( Session.tasks[0].getPercent(224812842) < 100 ) return 0;

                        if( Session.tasks.length > 1 && Session.packIndex.isReady((byte) -10) ) {

                            if( Session.tasks[1].getPercent(939693194) < 100 ) return 0;

                        }
                    }
                    // Applies the client's progress limit and registry settings before flag 14 is
                    // applied.
                    LongNode.progress.setLimit(client.progressLimit, 75736008);

                    Registry.setup(client.config, 1734396378);
                    FlagApplier.apply(14, (byte) 64);
                }

                // Opens every remaining resource stream in one pass, each stored in a static field
                // that LOAD_D, LOAD_E and later states read. The boolean arguments differ per
                // stream, and only the tiles stream passes 2 as the third argument.
                if( LoginStates.LOAD_H == ActionHandler.current ) {

                    AssetTable.cache = VarpStore.openResourceStream(FileKind.ASSETS, false, 1, false, 2125160476);
                    SessionData.sessionCache = VarpStore.openResourceStream(FileKind.SESSION, false, 1, false, 2109825855);
                    ResourceSet.mapFile = VarpStore.openResourceStream(FileKind.MAP, false, 1, false, 2007084779);
                    DefaultModel.modelFile = VarpStore.openResourceStream(FileKind.MODELS, false, 1, true, 2017291728);
                    Config.collision = VarpStore.openResourceStream(FileKind.COLLISION, false, 1, true, 2103245540);
                    TextureSet.texFile = VarpStore.openResourceStream(FileKind.TEXTURE_SET, false, 1, false, 2045331891);
                    ModelSet.objFile = VarpStore.openResourceStream(FileKind.OBJECTS, true, 1, false, 2110248567);
                    FlagApplier.flagFile = VarpStore.openResourceStream(FileKind.FLAGS, true, 1, false, 2100202293);
                    SpriteSet.spriteFile = VarpStore.openResourceStream(FileKind.SPRITES, false, 1, false, 2017672199);
                    Fonts.fontFile = VarpStore.openResourceStream(FileKind.FONTS, false, 1, true, 2082924209);
                    Textures.textureFile = VarpStore.openResourceStream(FileKind.TEXTURES, false, 1, false, 2001671389);
                    MapSet.mapFile2 = VarpStore.openResourceStream(FileKind.MAPS, false, 1, false, 2031455844);
                    FileStore.fileArchive = VarpStore.openResourceStream(FileKind.FILES, false, 1, true, 2094537370);
                    Anims.animFile = VarpStore.openResourceStream(FileKind.ANIMATIONS, false, 1, false, 2026953024);
                    TrackArchives.primary = VarpStore.openResourceStream(FileKind.SOUNDS, false, 1, false, 2024425357);
                    EntryDefinitions.locFile = VarpStore.openResourceStream(FileKind.LOCS, false, 1, true, 2059105851);
                    Skins.skinFile = VarpStore.openResourceStream(FileKind.SKINS, false, 1, true, 2047280439);
                    Statistics.statsFile = VarpStore.openResourceStream(FileKind.STATS, false, 1, true, 2080818806);
                    PlayerEntry.playerFile = VarpStore.openResourceStream(FileKind.PLAYERS, false, 1, true, 2047134738);
                    ArchiveLoader2.fileStore = VarpStore.openResourceStream(FileKind.STORE, false, 1, true, 2063349673);
                    Npc.npcFile = VarpStore.openResourceStream(FileKind.NPCS, false, 1, true, 2022785395);
                    Hud.hudFile = VarpStore.openResourceStream(FileKind.HUD, false, 1, true, 2103311571);
                    WidgetLayout.layoutFile = VarpStore.openResourceStream(FileKind.LAYOUT, true, 1, false, 2112124677);
                    Sky.skyFile = VarpStore.openResourceStream(FileKind.SKY, false, 1, true, 2001075466);
                    Light.lightFile = VarpStore.openResourceStream(FileKind.LIGHT, false, 1, true, 2053515092);
                    Chat.chatFile = VarpStore.openResourceStream(FileKind.CHAT, true, 1, true, 2024994423);
                    PackIndex.packFile = VarpStore.openResourceStream(FileKind.PACKS, false, 1, true, 2118589386);
                    ArchiveFile.archiveFile = VarpStore.openResourceStream(FileKind.ARCHIVE, true, 1, true, 2063106794);
                    EntryDefinitions.dateFormatFile = VarpStore.openResourceStream(FileKind.DATE_FORMATS, false, 1, true, 2048765257);
                    Canvas2.canvasFile = VarpStore.openResourceStream(FileKind.CANVAS, true, 1, false, 1993329040);
                    WidgetRenderer.rendererFile = VarpStore.openResourceStream(FileKind.WIDGETS, true, 1, false, 2095562872);
                    FileStore.primary = VarpStore.openResourceStream(FileKind.LOGIN, true, 1, true, 2080578811);
                    Tiles2.tileFile = VarpStore.openResourceStream(FileKind.TILES, true, 2, false, 2057681701);

                }

                if( ActionHandler.current == LoginStates.LOAD_D ) {

                    int sum = 0;

                    // Weighted archive progress: each non-null archive's percent is scaled by its
                    // entry in Session.weights and divided by 100. The step ends only when this
                    // sum is exactly 100.
                    for( int index = 0; index < Network.archives.length; index++ ) {

                        if( null != Network.archives[index] )
                            sum += Network.archives[index].getProgress(-556820826) * Session.weights[index] / 100;

                    }

                    if( 100 != sum ) {

                        // The first unfinished call, while the stored baseline still reads
                        // negative, records the current sum as the baseline.
                        if( -548060533 * Session.offset < 0 ) {

                            Session.offset = -612920029 * sum;

                        }

                        // Later calls report progress relative to that baseline. For example, a
                        // baseline of 40 and a sum of 70 gives 100 * 30 / 60 = 50.
                        return 100 * (sum - -548060533 * Session.offset) / (100 - -548060533 * Session.offset);

                    }

                    // Once archives are complete, the asset cache is prepared and a new progress
                    // task replaces the one from LOAD_A; LOAD_N polls the new one.
                    ArchiveSetup.prepare(AssetTable.cache, 621894919);
                    LongNode.progress = new ProgressTask(AssetTable.cache, CameraState.sharedLoader, ByteStore.create(-364636610));

                }

                if( LoginStates.LOAD_E == ActionHandler.current ) {

                    // Returns 0 until the group named by primaryKey is available, then installs
                    // its bytes as strings and resets the text cache.
                    byte[] bytes = ArchiveFile.archiveFile.loadFile(-566158595 * ConfigGroup.primaryKey.groupId, 181969178);

                    if( bytes == null ) return 0;

                    Strings.setBytes(bytes, (byte) 30);
                    TextCache.reset((byte) 72);

                    FlagApplier.apply(13, (byte) 24);

                }

                if( ActionHandler.current == LoginStates.LOAD_F ) {

                    // The widget cache is built from the renderer stream opened in LOAD_H.
                    SceneHolder.widgetCache = new WidgetCache(WidgetRenderer.rendererFile);

                    Tables.start(SceneHolder.widgetCache, 2062803540);

                }

                if( ActionHandler.current == LoginStates.LOAD_G ) {

                    // Passes GraphicsLoader's progress through until it reaches 100; only then are
                    // the secondary group and the audio tables loaded.
                    int status = GraphicsLoader.getLoadProgress();

                    if( status < 100 ) return status;

                    RenderRequest.apply(ArchiveFile.archiveFile.loadFile(-566158595 * ConfigGroup.secondaryKey.groupId, -976426328), 1210076657);

                    MapSet.mapAudio = new Audio(ArchiveFile.archiveFile);
                    // Two static tables are taken from the freshly built Audio object so other
                    // code can read them directly.
                    GlobalArrays.tableA = MapSet.mapAudio.tableA;
                    FlagApplier.tableB = MapSet.mapAudio.tableB;

                    // The map key and entry are copied to the client only when neither value reads
                    // as -1.
                    if( 1447029941 * MapSet.mapAudio.bCount != -1 && 1630459889 * MapSet.mapAudio.entryIndex != -1 ) {

                        client.mapKeyA = 403640643 * MapSet.mapAudio.bCount;
                        client.mapEntry = -791349563 * MapSet.mapAudio.entryIndex;

                    }

                    TextFonts.textFonts = new StringUtil(ArchiveFile.archiveFile);
                    LoginState.resourceIndex = new ResourceIndex(ArchiveFile.archiveFile);
                    RegionUpdate.cacheTable = new ConfigLoader(ArchiveFile.archiveFile);
                }

                if( ActionHandler.current == LoginStates.LOAD_I ) {

                    // Reports 99 while the sprite entry named by dId is not yet present. A dId of
                    // -1 skips this wait.
                    if( -1007583709 * MapSet.mapAudio.dId != -1 && !SpriteSet.spriteFile.checkEntry(-1007583709 * MapSet.mapAudio.dId, 0, -1482306127) ) {

                        return 99;

                    }

                    // Builds definition sets from the streams opened earlier. Order matters where
                    // one set feeds another: modelCache3 and textFonts must exist before
                    // PlayerModels and Layout use them.
                    ColourConfig.modelLoader = new ModelLoader(Chat.chatFile, Fonts.fontFile, AssetTable.cache);
                    ScrollState.modelCache3 = new ModelCache3(client.cacheFiles, Locale.region, DefaultModel.modelFile);
                    IndexLoader.layout = new Layout(client.cacheFiles, Locale.region, DefaultModel.modelFile, TextFonts.textFonts);
                    Panel.textureSet = new TextureSet(client.cacheFiles, Locale.region, DefaultModel.modelFile, AssetTable.cache);
                    Holder.frameTypes = new FrameTypes(client.cacheFiles, Locale.region, Skins.skinFile);
                    TextureRequest.entryCache = new EntryCache(client.cacheFiles, Locale.region, DefaultModel.modelFile);
                    InputHandler.sprites = new SpriteSet2(client.cacheFiles, Locale.region, DefaultModel.modelFile);
                    ModelSet.objects = new ObjectSet(client.cacheFiles, Locale.region, DefaultModel.modelFile, AssetTable.cache);
                    Node2.npcs = new NpcSet(client.cacheFiles, Locale.region, DefaultModel.modelFile, AssetTable.cache);
                    TransformTask.floors = new FloorSet(client.cacheFiles, Locale.region, DefaultModel.modelFile, SpriteSet.spriteFile);
                    ItemTypeStore.types = new VarSet(client.cacheFiles, Locale.region, DefaultModel.modelFile);
                    RenderConfig.uiSet = new UiSet(client.cacheFiles, Locale.region, DefaultModel.modelFile);
                    Maps.soundSet = new SoundSet(client.cacheFiles, Locale.region, true, EntryDefinitions.locFile, SpriteSet.spriteFile);
                    // The hub gets this SoundSet, while the event bus below gets a second,
                    // separately constructed SoundSet.
                    client.hub.register(Maps.soundSet, 1839278522);

                    EventBus.handlers.add(new SoundSet(client.cacheFiles, Locale.region, true, EntryDefinitions.locFile, SpriteSet.spriteFile), 91954246);

                    AbstractClientUtil.sharedHandle = new HandleDefinitions(client.cacheFiles, Locale.region, DefaultModel.modelFile, AssetTable.cache);
                    Services.serviceDefinitions = new ServiceDefinitions(client.cacheFiles, Locale.region, DefaultModel.modelFile, AssetTable.cache);
                    SceneType.defaultHandler = new ArrayCopier(client.cacheFiles, Locale.region, true, Statistics.statsFile, SpriteSet.spriteFile);
                    ItemDefinitions.playerModels = new PlayerModels(client.cacheFiles, Locale.region, true, ScrollState.modelCache3, PlayerEntry.playerFile, SpriteSet.spriteFile);
                    ConfigLoader.sharedState = new SharedState(client.cacheFiles, Locale.region, DefaultModel.modelFile, true);
                    FlagTable.map2 = new Map2(client.cacheFiles, Locale.region, ArchiveLoader2.fileStore, SessionData.sessionCache, ResourceSet.mapFile);
                    FlagTable.animations = new FrameRunner(client.cacheFiles, Locale.region, Anims.animFile);
                    // definitions and animations point to the same FrameRunner, not to two copies.
                    FlagTable.definitions = FlagTable.animations;
                    ModelOverrides.archive = PlayerEntry.playerFile;
                    SystemInfo.systemHost = new LocationLoader(client.cacheFiles, Locale.region, DefaultModel.modelFile);
                    Tasks.definitions = new TaskDefinitions(client.cacheFiles, Locale.region, DefaultModel.modelFile);
                    PlayerContext.currentPlayer = new NpcDefinitions(client.cacheFiles, Locale.region, Npc.npcFile, SpriteSet.spriteFile);
                    RecordHolder.recordTable = new RecordTable(client.cacheFiles, Locale.region, DefaultModel.modelFile, true);
                    Guard.definitions = new GuardDefinitions(client.cacheFiles, Locale.region, DefaultModel.modelFile);
                    Registry.entryDefinitions = new EntryDefinitions(client.cacheFiles, Locale.region, DefaultModel.modelFile);
                    Views.viewport = new Viewport(client.cacheFiles, Locale.region, Hud.hudFile);
                    Statistics.definitions = new StatDefinitions(client.cacheFiles, Locale.region, DefaultModel.modelFile);
                    Holder2.tasks = new Tasks(client.cacheFiles, Locale.region, DefaultModel.modelFile);
                    Services.resourceDefinitions = new ResourceDefinitions(client.cacheFiles, Locale.region, DefaultModel.modelFile);
                    Definitions.items = new ItemDefinitions(client.cacheFiles, Locale.region, DefaultModel.modelFile);
                    Pair.nodes = new Node2(client.cacheFiles, Locale.region, DefaultModel.modelFile);
                    TableRegistry.tables = new TableRegistry(DefaultModel.modelFile, TableRegistry.GROUP);
                    Dispatcher.namedDefinitions = new Dispatcher(DefaultModel.modelFile, Dispatcher.GROUP);
                    ChatManager.table = new ValueTables(DefaultModel.modelFile, 64);
                    EntryGroup.initCaches(Config.collision, SpriteSet.spriteFile, AssetTable.cache, CameraState.sharedLoader, -1327615406);
                    DateFormatter.apply(EntryDefinitions.dateFormatFile, 41644934);

                    Dispatcher.skyConfig = new SkyConfig(Locale.region, Sky.skyFile, Light.lightFile);
                    ChatManager.skyOverlay = new SkyOverlay(Locale.region, Sky.skyFile, Light.lightFile, new OverlayRenderer());
                    UiConstants.marker = new Marker();
                    // The client world and the scene manager each get their own scene.
                    client.world = Scene.create(0);
                    SceneManager.instance.scene = Scene.create(0);

                    AbstractClientUtil.applyModifierFlags(976679256);

                    Bootstrapper.start(FlagTable.map2, -1881972390);
                    Sync.start(PackIndex.packFile, -1697773604);
                    Presenter.start(SpriteSet.spriteFile, ColourConfig.modelLoader, 1787291454);
                    // The Huffman codec is built from the file named huffman in the texture
                    // stream.
                    EventDispatcher.start(new HuffmanCodec(Textures.textureFile.getFile("huffman", "", 974233392)), (byte) -2);

                    StateHolder.loadedState = LoadingState.create(1145700410);
                    ObjectSet.cacheState = new CacheState(true);

                }

                if( ActionHandler.current == LoginStates.LOAD_N ) {

                    // Combines two counts into one ratio. For example, left 45 and right 90 give
                    // 50. The step ends once left reaches right.
                    int left = Counter.sizeOf(AssetTable.cache, 1375109748) + LongNode.progress.getStep(true, 799222209);
                    int right = OpcodeTable.sizeOf(-22072062) + LongNode.progress.getTotal(-940205637);

                    if( left < right )
                        return 100 * left / right;

                }

                if( ActionHandler.current == LoginStates.LOAD_J ) {

                    // Uses the entry cache, sprites and handle definitions built in LOAD_I, plus
                    // the hub's handler.
                    Setup.run(WidgetLayout.layoutFile, TextureRequest.entryCache, InputHandler.sprites, client.hub.getHandler(1175340997), AbstractClientUtil.sharedHandle, Services.serviceDefinitions, UiConstants.marker);

                }

                if( LoginStates.LOAD_K == ActionHandler.current ) {

                    // Three per-entry arrays are sized to the entry count, and the names array to
                    // the guard count.
                    GlobalArrays.values = new int[Registry.entryDefinitions.count * 1766938603];
                    ObjectFlags.retained = new boolean[1766938603 * Registry.entryDefinitions.count];
                    ObjectFlags.slotFlags = new int[1766938603 * Registry.entryDefinitions.count];
                    ScrollState.names = new String[325073199 * Guard.definitions.count];

                    for( int i1 = 0; i1 < Registry.entryDefinitions.count * 1766938603; i1++ ) {

                        // Entries whose size reads 0 are marked retained, and each one lowers
                        // client.pendingBytes by a fixed step. Every entry's value starts at -1.
                        if( Registry.entryDefinitions.get(i1, 10209891).size * -1809677065 == 0 ) {

                            ObjectFlags.retained[i1] = true;
                            client.pendingBytes -= 1144392311;

                        }

                        GlobalArrays.values[i1] = -1;

                    }

                    Flusher.flush((byte) -2);

                    // The objects stream reloads with false as its first flag, unlike the four
                    // streams after it.
                    ModelSet.objFile.reload(false, true, (byte) -104);

                    FlagApplier.flagFile.reload(true, true, (byte) -117);
                    AssetTable.cache.reload(true, true, (byte) -35);
                    CameraState.sharedLoader.reload(true, true, (byte) -95);
                    Textures.textureFile.reload(true, true, (byte) -53);

                    client.dirty = true;
                }

                if( LoginStates.LOAD_L == ActionHandler.current ) {

                    // Stays at 0 until the archive named by mapAudio.archiveId is loaded.
                    if( !ArchiveLoader.ensureLoaded(344351133 * MapSet.mapAudio.archiveId, null, -1698736702) ) return 0;

                    boolean state = true;

                    // Checks every definition without stopping at the first miss. Any type-5
                    // definition whose animBase is set but missing from AssetTable.cache keeps the
                    // step at 0.
                    for( int idx = 0; idx < CacheFileLoader.sharedArray[344351133 * MapSet.mapAudio.archiveId].defs.length; idx++ ) {

                        ObjectDefinition def = CacheFileLoader.sharedArray[344351133 * MapSet.mapAudio.archiveId].defs[idx];

                        if( 5 == 784238073 * def.type && -1550661775 * def.animBase != -1 && !AssetTable.cache.checkEntry(-1550661775 * def.animBase, 0, 922933428) )
                            state = false;

                    }

                    if( !state ) return 0;
                }

                if( LoginStates.LOAD_M == ActionHandler.current ) {

                    Chat.reset(true, 182844813);

                }

                if( LoginStates.WAIT_FOR == ActionHandler.current ) {

                    // Stops the loading loop and waits for its thread. An interrupt returns 0, so
                    // the whole step, including stop, runs again on the next call.
                    Session.loop.stop(-2105055310);

                    try {
                        Session.thread.join();
                    } catch(InterruptedException e) {
                        return 0;
                    }
                    
                    // Once the thread has ended, references to the loading-phase objects are
                    // dropped.
                    Session.loop = null;
                    Session.thread = null;
                    Session.sessionFile = null;
                    Resources.current = null;
                    Session.packIndex = null;
                    Session.tasks = null;
                    
                    DialogController.clear(-666397756);
                    // fromCache records whether the request setting was already 1 before it is
                    // forced to 1 below.
                    client.fromCache = (client.config.request.getStatus(-1632990662) == 1);

                    client.config.setState(client.config.request, 1, -422842011);

                    // Outside the cache case, the secondary setting is reset to 0 only when it is
                    // ready and cacheState.count is between 1 and 511.
                    if( client.fromCache )
                        client.config.setState(client.config.secondary, 0, 1620029019);
                    else if( client.config.secondary.ready && 436382027 * ObjectSet.cacheState.count < 512 && 0 != 436382027 * ObjectSet.cacheState.count )
                        client.config.setState(client.config.secondary, 0, 1784834989);

                    DialogController.update(1317427360);

                    // The panel opens on 0 when loaded from cache, and otherwise on the secondary
                    // setting's value.
                    if( client.fromCache )
                        Panel.show(0, false, (byte) 39);
                    else
                        Panel.show(client.config.secondary.getValue(1482271887), false, (byte) -3);

                    GameContext.open(client.config.tertiary.getStatus(-1346232734), -1, -1, false, (byte) -88);

                    // The limit and registry setup repeat LOAD_C's calls after the settings above
                    // have changed.
                    LongNode.progress.setLimit(client.progressLimit, 75736008);

                    Registry.setup(client.config, 1848441840);

                    Saver.save(client.config, AssetTable.cache, 137314038);
                    PixelFill.cache(Zones.zoneArray, (byte) -105);

                }

                // Every state that did not return early finishes here, advancing to the next state
                // and reporting 100.
                return advanceIndex((byte) 73);
            }

        /**
         * For each queued node holding more than one entry: resets its size, re-maps it under the
         * key of the entry after its queue head, and empties its queue. Afterwards both sizes are
         * zeroed and the pool, cache and queue are cleared before the nodes are swept.
         */
        static void clearQueues(byte mode) {

            NodeCache node;

            // The outer queue is walked with peekFirst and peekNext and cleared only after the
            // loop ends, so the walk is not disturbed.
            for (node = (NodeCache) FixedMath.queue.peekFirst((byte) 4); null != node; node = (NodeCache) FixedMath.queue.peekNext(1754032261)) {
                if (node.size * -1674627651 > 1) {
                    node.size = 0;
                    FixedMath.map.put(node, 8865075300337729633L * ((CacheNode) ((LinkedNode) node.queue.head).next).key);
                    node.queue.clear(651133138);
                }
            }

            FixedMath.sizeA = 0;
            FixedMath.sizeB = 0;
            FixedMath.pool.clear(1308568373);
            FixedMath.cache.clear(-145777901);
            FixedMath.queue.clear(1476030823);
            Sweeper.sweep(FixedMath.nodes, (byte) 74);

        }


        /**
         * Builds a new array on every call, holding the five Step constants in fixed order.
         */
        static Step[] defaultTypes(int index) {

            return new Step[]{Step.FIRST, Step.SECOND, Step.THIRD, Step.FOURTH , Step.FIFTH};
        }

}
