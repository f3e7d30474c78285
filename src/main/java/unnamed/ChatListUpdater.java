package unnamed;

import ai.content.generator.writer.assistant.chat.ChatViewModel;

import java.util.List;

public final class ChatListUpdater extends gi4 implements ai1 {
   public Object result;
   public final ChatViewModel viewModel;

   public ChatListUpdater(ChatViewModel chatViewModel, bg0 continuation) {
      super(2, continuation);
      this.viewModel = chatViewModel;
   }

   @Override
   public final bg0 create(Object value, bg0 completion) {
      ChatListUpdater updater = new ChatListUpdater(this.viewModel, completion);
      updater.result = value;
      return updater;
   }

   @Override
   public final Object invoke(Object chats, Object completion) {
      // Each call builds a fresh updater holding the incoming list, so one invocation's list never
      // leaks into another's.
      ChatListUpdater updater = (ChatListUpdater)this.create((List)chats, (bg0)completion);
      cz4 unit = cz4.a;
      updater.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      dh0 suspended = dh0.COROUTINE_SUSPENDED;
      xx4.i0(outcome);
      List chats = (List)this.result;
      ChatViewModel model = this.viewModel;
      // keep the first five entries, then order them
      model.conversations.h(l90.g2((Iterable)l90.h2((Iterable)chats, 5), new ChatListTransform(0)));

      // Loading is cleared only after the trimmed list is published, so the list is already set
      // when loading reads false.
      model.isLoading.h(Boolean.FALSE);
      return cz4.a;
   }
}
