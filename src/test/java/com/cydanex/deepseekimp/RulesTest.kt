/*
 * Each test gets a fresh fixture: a started StandIn, a preferences DataStore over one file, an
 * in-memory Room database, and a ChatApi built with the app's own provider functions and header
 * interceptor. Repository and use-case tests call suspend functions under runBlocking. View-model
 * tests instead pump Robolectric's main looper with idleUntil, because viewModelScope work runs
 * there. Unless storeKeys runs, no key is saved and StandIn answers 401.
 */
package com.cydanex.deepseekimp

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.cydanex.deepseekimp.data.database.AppDataBase
import com.cydanex.deepseekimp.data.datastore.DataStoreHelper
import com.cydanex.deepseekimp.data.network.api.ChatApi
import com.cydanex.deepseekimp.data.network.model.deepseek.DeepSeekChatRequestDto
import com.cydanex.deepseekimp.data.network.model.deepseek.DeepSeekMessageDto
import com.cydanex.deepseekimp.data.network.utils.AddHeaderTokenInterceptor
import com.cydanex.deepseekimp.data.repository.AiModelRepository
import com.cydanex.deepseekimp.data.repository.ChatRepository
import com.cydanex.deepseekimp.data.service.RemoveConfigureController
import com.cydanex.deepseekimp.di.Api
import com.cydanex.deepseekimp.di.NetworkModule
import com.cydanex.deepseekimp.domain.model.chat.AiModel
import com.cydanex.deepseekimp.domain.model.chat.Author
import com.cydanex.deepseekimp.domain.model.chat.ChatItemModel
import com.cydanex.deepseekimp.domain.usecase.chat.AddChatMessageToHistoryUseCase
import com.cydanex.deepseekimp.domain.usecase.chat.SendMessageToAiUseCase
import com.cydanex.deepseekimp.domain.usecase.chat.SendMessageToAiUseCaseStream
import com.cydanex.deepseekimp.domain.usecase.chatselector.GetCurrentAiModelUseCase
import com.cydanex.deepseekimp.domain.usecase.chatselector.SaveCurrentAiModelUseCase
import com.cydanex.deepseekimp.domain.utils.SnackBarService
import com.cydanex.deepseekimp.domain.utils.UseCaseResult
import com.cydanex.deepseekimp.ui.screens.chat.OneTimeChatScreenViewModel
import com.cydanex.deepseekimp.ui.screens.chat.model.ChatScreenIntent
import com.cydanex.deepseekimp.ui.screens.chatselector.ScreenChatSelectorViewModel
import com.cydanex.deepseekimp.ui.screens.chatselector.model.ChatSelectorIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.StandIn
import java.io.File
import java.util.concurrent.TimeUnit

/** The rules the jobs rest on, through the app's own classes joined as its modules join them. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val standIn = StandIn().start().apply { pointAppHere() }
    private val storeFile = File(context.filesDir, "rules.preferences_pb")
    /**
     * The store's scope runs under this job. Cancelling it shuts the DataStore and frees the file
     * for a second instance, which DataStore refuses while the first is active.
     */
    private val storeJob = Job()
    private val dataStoreHelper = DataStoreHelper(
        PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + storeJob)) { storeFile })
    /**
     * In memory, so nothing outlives db.close and each test starts with empty history.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDataBase::class.java).build()
    /**
     * The same OkHttp client the app builds: logging plus the header interceptor reading from
     * dataStoreHelper.
     */
    private val chatApi = Api.provideChatApi(
        NetworkModule.provideOkHttpClient(NetworkModule.provideLoggingInterceptor(), AddHeaderTokenInterceptor(dataStoreHelper)))
    private val repository = ChatRepository(db.chatDao(), chatApi)
    /**
     * Two words, so replies report "2 word(s)" and the text "sdrow owt".
     */
    private val question = listOf(ChatItemModel(author = Author.ME, message = "two words", aiModel = AiModel.DEEEP_SEEK))

    @After
    fun end() {
        standIn.stop()
        db.close()
    }

    /**
     * Fetches the configuration from StandIn, as the app does, and saves both keys. Tests that
     * skip this send without keys.
     */
    private fun storeKeys() = runBlocking {
        val config = RemoveConfigureController().fetchConfig()
        dataStoreHelper.saveApiKeys(config.deepSeekKey, config.qwenKey)
    }

    private fun idleUntil(done: () -> Boolean) {
        // Pumps the main looper in 10 ms steps until done holds or 10 s pass. It does not fail on
        // timeout; the asserts after it do.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
    }

    @Test
    fun historyIsKeptAndClearedPerModel() = runBlocking {
        // Two DeepSeek items and one Qwen Plus item. History comes back per model in insertion
        // order, each item with its own id.
        repository.addChatModel(question[0])
        repository.addChatModel(ChatItemModel(author = Author.BOT, message = "reply", aiModel = AiModel.DEEEP_SEEK))
        repository.addChatModel(ChatItemModel(author = Author.ME, message = "other", aiModel = AiModel.QWEN_PLUS))
        val deepSeek = repository.getChatHistory(AiModel.DEEEP_SEEK)
        assertEquals(listOf(Author.ME to "two words", Author.BOT to "reply"), deepSeek.map { it.author to it.message })
        assertEquals(2, deepSeek.map { it.id }.toSet().size)
        // Clearing DeepSeek leaves the Qwen Plus history untouched.
        repository.clearChatHistory(AiModel.DEEEP_SEEK)
        assertEquals(emptyList<ChatItemModel>(), repository.getChatHistory(AiModel.DEEEP_SEEK))
        assertEquals(listOf("other"), repository.getChatHistory(AiModel.QWEN_PLUS).map { it.message })
    }

    @Test
    fun eachModelGoesToItsEndpointWithItsKey() = runBlocking {
        storeKeys()
        val deepSeek = SendMessageToAiUseCase(repository)(question, AiModel.DEEEP_SEEK) as UseCaseResult.Success
        val qwen = SendMessageToAiUseCase(repository)(question, AiModel.QWEN_MAX) as UseCaseResult.Success
        val streamed = SendMessageToAiUseCaseStream(repository)(question, AiModel.DEEEP_SEEK) as UseCaseResult.Success
        // Both DeepSeek calls, plain and streamed, hit the DeepSeek path; Qwen Max goes to the
        // Qwen path.
        assertEquals(listOf("/deepseek/chat/completions", "/qwen/chat/completions", "/deepseek/chat/completions"), standIn.requests)
        assertEquals("deepseek-chat got 1 message(s). You wrote 2 word(s); backwards: `sdrow owt`\n\n```kotlin\nval words = 2\n```",
            deepSeek.data.message)
        assertTrue(qwen.data.message.startsWith("qwen-max got 1"))
        // Streaming joins the chunks into the same text the plain call returns, with the bot as
        // author.
        assertEquals(deepSeek.data.message, streamed.data.message)
        assertEquals(Author.BOT, streamed.data.author)
        // Calls the API directly with stream = false to check for a finish reason of "stop".
        val plain = chatApi.sendMessage(ChatApi.deepSeekBaseUrl + ChatApi.CHAT_COMPLETIONS,
            DeepSeekChatRequestDto(listOf(DeepSeekMessageDto("user", "two words")), stream = false))
        assertEquals("stop", plain.choices.first().finishReason)
    }

    @Test
    fun refusedOrFailedSendBecomesAnError() = runBlocking {
        // No keys are stored, so on both the plain and the streamed path the 401 comes back as an
        // Error carrying the status line.
        assertEquals(UseCaseResult.Error("HTTP 401 Unauthorized"), SendMessageToAiUseCase(repository)(question, AiModel.QWEN_PLUS))
        assertEquals(UseCaseResult.Error("HTTP 401 Unauthorized"), SendMessageToAiUseCaseStream(repository)(question, AiModel.DEEEP_SEEK))
        // With the server gone, the failure is a connection error, not an HTTP status.
        standIn.stop()
        val failed = SendMessageToAiUseCase(repository)(question, AiModel.DEEEP_SEEK) as UseCaseResult.Error
        assertTrue(failed.message, failed.message.startsWith("Failed to connect"))
    }

    @Test
    fun streamJoinsTheChunkContentsUpToDone() {
        fun chunk(delta: String) = """data: {"id":"c","created":1,"model":"m","choices":[{"index":0,"delta":$delta,"finish_reason":null}]}"""
        // The keep-alive comment, the blank line, the role-only chunk with empty content and the
        // empty delta add nothing. "Hel" + "lo" gives "Hello", and " after" comes after [DONE], so
        // it is never read.
        val lines = sequenceOf(": keep-alive", chunk("""{"role":"assistant","content":""}"""), "", chunk("""{"content":"Hel"}"""),
            chunk("{}"), chunk("""{"content":"lo"}"""), "data: [DONE]", chunk("""{"content":" after"}"""))
        assertEquals("Hello", ChatRepository.readStream(lines))
    }

    @Test
    fun chosenModelSurvivesANewDataStoreOverTheSameFile() = runBlocking {
        // An empty store yields DEEEP_SEEK.
        assertEquals(AiModel.DEEEP_SEEK, AiModelRepository(dataStoreHelper).getCurrentAiModel())
        AiModelRepository(dataStoreHelper).saveCurrentAiModel(AiModel.QWEN_MAX)
        // Cancels the first DataStore, so a second one over the same file is allowed.
        storeJob.cancelAndJoin()
        val reopened = DataStoreHelper(PreferenceDataStoreFactory.create { storeFile })
        assertEquals(AiModel.QWEN_MAX, AiModelRepository(reopened).getCurrentAiModel())
    }

    @Test
    fun selectorKeepsTheSavedModelAgainstThePagersFirstReport() {
        // Saved model is QWEN_MAX. The DEEEP_SEEK report is ignored, since savedModelShown is
        // false whether init has finished or not. QWEN_PLUS is then ignored as well, because it is
        // not the saved model, so both the screen and the store keep QWEN_MAX.
        val models = AiModelRepository(dataStoreHelper)
        runBlocking { models.saveCurrentAiModel(AiModel.QWEN_MAX) }
        val selector = ScreenChatSelectorViewModel(GetCurrentAiModelUseCase(models), SaveCurrentAiModelUseCase(models))
        fun report(model: AiModel) = selector.processIntent(ChatSelectorIntent.SelectAiModel(model))
        // page 0 on the first composition, then the pages passed on the way to the saved one
        report(AiModel.DEEEP_SEEK)
        idleUntil { selector.screenModel.value.firstInitModel == AiModel.QWEN_MAX }
        report(AiModel.QWEN_PLUS)
        ShadowLooper.idleMainLooper()
        assertEquals(AiModel.QWEN_MAX, selector.screenModel.value.currentAiModel)
        assertEquals(AiModel.QWEN_MAX, runBlocking { models.getCurrentAiModel() })
        // Seeing the saved model ends the ignoring. This report only sets savedModelShown and
        // changes nothing, and the QWEN_PLUS after it is taken, shown and saved.
        report(AiModel.QWEN_MAX)
        report(AiModel.QWEN_PLUS)
        idleUntil { runBlocking { models.getCurrentAiModel() } == AiModel.QWEN_PLUS }
        assertEquals(AiModel.QWEN_PLUS, selector.screenModel.value.currentAiModel)
        assertEquals(AiModel.QWEN_PLUS, runBlocking { models.getCurrentAiModel() })
    }

    @Test
    fun oneTimeChatSendsNothingMoreWhileTheBotWrites() {
        storeKeys()
        val model = OneTimeChatScreenViewModel(SendMessageToAiUseCaseStream(repository), SendMessageToAiUseCase(repository),
            AddChatMessageToHistoryUseCase(repository), GetCurrentAiModelUseCase(AiModelRepository(dataStoreHelper)), SnackBarService())
        // The store holds no model, so DEEEP_SEEK and the streamed path are used. The first click
        // sets botWrite at once.
        model.processIntent(ChatScreenIntent.OnMessageInput("first"))
        model.processIntent(ChatScreenIntent.OnMessageSendClick)
        // Lands while botWrite is true, so "second" stays in the field and is never sent.
        model.processIntent(ChatScreenIntent.OnMessageInput("second"))
        model.processIntent(ChatScreenIntent.OnMessageSendClick)
        // the exchange goes to the history after the reply shows: the database is closed only after that
        idleUntil { !model.screenModel.value.botWrite && runBlocking { repository.getChatHistory(AiModel.DEEEP_SEEK) }.size == 2 }
        val exchange = listOf("first", "deepseek-chat got 1 message(s). You wrote 1 word(s); backwards: `tsrif`\n\n```kotlin\nval words = 1\n```")
        assertEquals(exchange, model.screenModel.value.chatItems.map { it.message })
        assertEquals(exchange, runBlocking { repository.getChatHistory(AiModel.DEEEP_SEEK) }.map { it.message })
        // One request only, because the second click was dropped.
        assertEquals(1, standIn.requests.size)
    }
}
