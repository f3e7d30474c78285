/*
 * Coroutine step that receives a list of chats, stores at most five of them, sorted by a
 * ChatListTransform comparator, in the view model's conversations state and then clears its
 * loading flag. Each invoke builds a fresh instance through create, which puts the list in result,
 * and runs invokeSuspend on it at once.
 */
package unnamed;

import ai.content.generator.writer.assistant.chat.ChatViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChatListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object result;
   public final ChatViewModel viewModel;

   public ChatListUpdater(ChatViewModel chatViewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = chatViewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ChatListUpdater updater = new ChatListUpdater(this.viewModel, completion);
      updater.result = value;
      return updater;
   }

   @Override
   public final Object invoke(Object chats, Object completion) {
      // The value invokeSuspend returns is dropped, and Unit serves as both its input and this
      // method's result.
      ChatListUpdater updater = (ChatListUpdater)this.create((List)chats, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      updater.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      ResultKt.throwOnFailure(outcome);
      List chats = (List)this.result;
      ChatViewModel model = this.viewModel;
      // keep the first five entries, then order them
      model.conversations.setValue(CollectionsKt.sortedWith(CollectionsKt.take(chats, 5), new ChatListTransform(0)));

      // Loading ends only after the new list is in place.
      model.isLoading.setValue(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
